/*
 * Stand-in for the Section interface of the sectionedrecyclerview library (com.intrusoft), which
 * is not served here: a section holding its child items.
 */
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {

    List<C> getChildItems();
}

/*
 * Groups matches under a title for a sectioned RecyclerView, passing the caller's list through as
 * the section's child items.
 */
package ma.snrt.oussoud.model;

import com.intrusoft.sectionedrecyclerview.Section;

import java.util.ArrayList;

public class MatchSection implements Section<Match> {
    private String title;

    private ArrayList<Match> matches;

    /**
     * Stores the list by reference, so later changes to it show in the section.
     */
    public MatchSection(String title, ArrayList<Match> matches) {
        this.title = title;
        this.matches = matches;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public ArrayList<Match> getChildItems() {
        return matches;
    }
}

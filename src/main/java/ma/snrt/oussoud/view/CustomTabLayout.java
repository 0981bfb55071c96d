/*
 * Adds nothing to TabLayout; both constructors only pass their arguments through, so layouts can
 * name this class.
 */
package ma.snrt.oussoud.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The tab bar of the app's pagers.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

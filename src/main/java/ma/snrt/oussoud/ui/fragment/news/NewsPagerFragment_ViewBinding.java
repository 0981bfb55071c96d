/*
 * Binds NewsPagerFragment's pager and tab layout fields to the ids squad_pager and tablayout,
 * throws if either view is missing, and nulls both on unbind.
 */
package ma.snrt.oussoud.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.view.CustomTabLayout;

public class NewsPagerFragment_ViewBinding implements Unbinder {
    private NewsPagerFragment target;

    @UiThread
    public NewsPagerFragment_ViewBinding(NewsPagerFragment target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.squad_pager, "field 'mPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", CustomTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsPagerFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mTabLayout = null;
    }
}

/*
 * Connects a HomeAdapter.MatchViewHolder to the parallax pager and page indicator in its row, and
 * releases both on unbind. unbind throws if called a second time.
 */
package ma.snrt.oussoud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.parallaxviewpager.ParallaxViewPager;
import com.rd.PageIndicatorView;

import ma.snrt.oussoud.R;

public class HomeAdapter$MatchViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.MatchViewHolder target;

  @UiThread
  public HomeAdapter$MatchViewHolder_ViewBinding(HomeAdapter.MatchViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a row layout without either id fails here rather than later in
    // onBindViewHolder.
    target.pager = Utils.findRequiredViewAsType(source, R.id.match_viewpager, "field 'pager'", ParallaxViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.match_pageIndicatorView, "field 'indicator'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.MatchViewHolder target = this.target;
    // Only the first unbind succeeds, because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
  }
}

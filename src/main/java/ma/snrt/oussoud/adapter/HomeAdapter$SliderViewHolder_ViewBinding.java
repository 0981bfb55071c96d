/*
 * Connects a HomeAdapter.SliderViewHolder to its auto-scrolling pager and page indicator, and
 * releases both on unbind. The constructor expects the inflated slider row as source.
 */
package ma.snrt.oussoud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.rd.PageIndicatorView;

import ma.snrt.oussoud.R;

public class HomeAdapter$SliderViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.SliderViewHolder target;

  @UiThread
  public HomeAdapter$SliderViewHolder_ViewBinding(HomeAdapter.SliderViewHolder target, View source) {
    this.target = target;

    // Lookups fail with an exception quoting the field description when the id is absent or the
    // view has another class.
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'indicator'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.SliderViewHolder target = this.target;
    // Setting target to null first turns any later unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
  }
}

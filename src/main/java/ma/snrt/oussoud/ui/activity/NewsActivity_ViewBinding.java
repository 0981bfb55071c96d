/*
 * Wires views of a NewsActivity into its fields once the layout exists and clears them on unbind,
 * which may run only once. The constructors look up each view by id and fail fast if one is
 * missing; fabView is kept so unbind can remove the click listener it added.
 */
package ma.snrt.oussoud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.parallaxviewpager.ParallaxViewPager;
import com.vlonjatg.progressactivity.ProgressFrameLayout;

import ma.snrt.oussoud.R;

/**
 * Binds the news screen's pager, share button and progress frame, and routes fab clicks to
 * shareLink.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View fabView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.player_pager, "field 'mPager'", ParallaxViewPager.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressFrameLayout.class);
    // A required lookup throws if the layout has no R.id.fab, naming both the field and the method
    // in its message.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'shareLink'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mFab = null;
    target.mProgress = null;

    // Removing the listener drops its hold on the activity through target.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}

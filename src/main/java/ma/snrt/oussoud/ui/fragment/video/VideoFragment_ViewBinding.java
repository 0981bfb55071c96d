/*
 * Attaches VideoFragment's list and frame to the views with ids recycler and progress in the given
 * root, and sets them back to null on unbind. findRequiredViewAsType throws when an id is missing
 * or the view has another type.
 */
package ma.snrt.oussoud.ui.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import ma.snrt.oussoud.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mFrame'", ProgressFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mFrame = null;
  }
}

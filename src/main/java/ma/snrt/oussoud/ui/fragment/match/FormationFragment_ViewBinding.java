/*
 * Connects a FormationFragment to its view: on construction it finds the recycler and progress
 * views by id and stores them in the fragment, and unbind clears them.
 */
package ma.snrt.oussoud.ui.fragment.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import ma.snrt.oussoud.R;

public class FormationFragment_ViewBinding implements Unbinder {
  private FormationFragment target;

  @UiThread
  public FormationFragment_ViewBinding(FormationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is of
    // another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormationFragment target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mProgress = null;
  }
}

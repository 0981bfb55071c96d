/*
 * Links the single title text view of a MatchAdapter.MatchTitleHolder by the match_title id, and
 * nulls it on unbind.
 */
package ma.snrt.oussoud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class MatchAdapter$MatchTitleHolder_ViewBinding implements Unbinder {
  private MatchAdapter.MatchTitleHolder target;

  @UiThread
  public MatchAdapter$MatchTitleHolder_ViewBinding(MatchAdapter.MatchTitleHolder target,
      View source) {
    this.target = target;

    // Throws if source has no match_title view of this type.
    target.title = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    MatchAdapter.MatchTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

/*
 * Links the seven fields of a MatchAdapter.MatchHeaderHolder to views found by id under the source
 * view, and clears those fields again on unbind so the holder drops its references to the view
 * tree.
 */
package ma.snrt.oussoud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class MatchAdapter$MatchHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null once unbind has run.
   */
  private MatchAdapter.MatchHeaderHolder target;

  @UiThread
  public MatchAdapter$MatchHeaderHolder_ViewBinding(MatchAdapter.MatchHeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes it throw, and the
    // quoted field name goes into that error.
    target.teamAName = Utils.findRequiredViewAsType(source, R.id.teamA_name, "field 'teamAName'", AppCompatTextView.class);
    target.teamBName = Utils.findRequiredViewAsType(source, R.id.teamB_name, "field 'teamBName'", AppCompatTextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.match_pitch, "field 'pitch'", AppCompatTextView.class);
    target.teamALogo = Utils.findRequiredViewAsType(source, R.id.teamA_logo, "field 'teamALogo'", ImageView.class);
    target.teamBLogo = Utils.findRequiredViewAsType(source, R.id.teamB_logo, "field 'teamBLogo'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'date'", AppCompatTextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.match_city, "field 'city'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works once: target is read and nulled first, so a second call finds null and throws
    // IllegalStateException.
    MatchAdapter.MatchHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamAName = null;
    target.teamBName = null;
    target.pitch = null;
    target.teamALogo = null;
    target.teamBLogo = null;
    target.date = null;
    target.city = null;
  }
}

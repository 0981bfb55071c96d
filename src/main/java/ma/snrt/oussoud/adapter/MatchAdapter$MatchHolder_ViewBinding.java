/*
 * Links the eight fields of a MatchAdapter.MatchHolder (the header's seven plus the result text)
 * to views found by id under the source view, and nulls them all on unbind.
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

public class MatchAdapter$MatchHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private MatchAdapter.MatchHolder target;

  @UiThread
  public MatchAdapter$MatchHolder_ViewBinding(MatchAdapter.MatchHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the source view must contain all eight ids with matching view
    // types, or the lookup throws and names the field.
    target.teamAName = Utils.findRequiredViewAsType(source, R.id.teamA_name, "field 'teamAName'", AppCompatTextView.class);
    target.teamBName = Utils.findRequiredViewAsType(source, R.id.teamB_name, "field 'teamBName'", AppCompatTextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.match_pitch, "field 'pitch'", AppCompatTextView.class);
    target.teamALogo = Utils.findRequiredViewAsType(source, R.id.teamA_logo, "field 'teamALogo'", ImageView.class);
    target.teamBLogo = Utils.findRequiredViewAsType(source, R.id.teamB_logo, "field 'teamBLogo'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'date'", AppCompatTextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.match_city, "field 'city'", AppCompatTextView.class);
    // result is bound like the others even though MatchAdapter hides it for fixtures; hiding keeps
    // the view in the tree.
    target.result = Utils.findRequiredViewAsType(source, R.id.match_result, "field 'result'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.MatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamAName = null;
    target.teamBName = null;
    target.pitch = null;
    target.teamALogo = null;
    target.teamBLogo = null;
    target.date = null;
    target.city = null;
    target.result = null;
  }
}

/*
 * Looks up the name, position and image views of a squad list row inside the given source view and
 * stores them in the holder's fields. unbind() then sets them back to null, so the holder no
 * longer refers to the row's views.
 */
package ma.snrt.oussoud.adapter.squad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class SquadAdapter$SquadHolder_ViewBinding implements Unbinder {
  private SquadAdapter.SquadHolder target;

  @UiThread
  public SquadAdapter$SquadHolder_ViewBinding(SquadAdapter.SquadHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name goes into that message.
    target.name = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'name'", AppCompatTextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.player_position, "field 'position'", AppCompatTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquadAdapter.SquadHolder target = this.target;
    // Calling unbind() twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.position = null;
    target.mImage = null;
  }
}

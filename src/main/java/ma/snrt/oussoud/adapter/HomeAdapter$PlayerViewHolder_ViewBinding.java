/*
 * Connects the single button of a HomeAdapter.PlayerViewHolder row to its field, and nulls it
 * again on unbind.
 */
package ma.snrt.oussoud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class HomeAdapter$PlayerViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.PlayerViewHolder target;

  @UiThread
  public HomeAdapter$PlayerViewHolder_ViewBinding(HomeAdapter.PlayerViewHolder target, View source) {
    this.target = target;

    // Throws, naming field 'button', if the row has no team_btn view or it is not an
    // AppCompatButton.
    target.button = Utils.findRequiredViewAsType(source, R.id.team_btn, "field 'button'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.PlayerViewHolder target = this.target;
    // A cleared target means unbind already ran, so the repeat call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}

/*
 * Connects a HomeAdapter.HeaderViewHolder to the views inside its row and later releases them
 * through the butterknife Unbinder contract. The constructor fills the holder's five view fields
 * from the source view, and unbind clears them and drops the holder, so each binding can be
 * unbound only once.
 */
package ma.snrt.oussoud.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class HomeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HeaderViewHolder target;

  @UiThread
  public HomeAdapter$HeaderViewHolder_ViewBinding(HomeAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if source has no view with that id or the
    // view found is not of the requested type.
    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'date'", AppCompatTextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'category'", AppCompatTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'image'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.ic_play, "field 'play'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HeaderViewHolder target = this.target;
    // Nulling target before the fields are cleared makes a second unbind call throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.category = null;
    target.image = null;
    target.play = null;
  }
}

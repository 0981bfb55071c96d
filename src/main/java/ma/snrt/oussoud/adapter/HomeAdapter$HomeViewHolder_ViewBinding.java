/*
 * Connects a HomeAdapter.HomeViewHolder, the plain news row, to its title, date, category, image
 * and play views, and clears them again on unbind. The constructor must run on the UI thread with
 * the inflated row as source, and unbind may be called only once per binding.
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

public class HomeAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeViewHolder target;

  @UiThread
  public HomeAdapter$HomeViewHolder_ViewBinding(HomeAdapter.HomeViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding here with an exception that names the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'date'", AppCompatTextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'category'", AppCompatTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'image'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.ic_play, "field 'play'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeViewHolder target = this.target;
    // target doubles as the bound flag: once it is null, any further unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.category = null;
    target.image = null;
    target.play = null;
  }
}

/*
 * Connects the views of a header row to the fields of NewsAdapter.HeaderHolder, and runs when
 * ButterKnife.bind is called in the holder's constructor. The constructor finds each view by its
 * id inside the row and casts it to the field's type. unbind clears the stored target and every
 * field, and it can succeed only once.
 */
package ma.snrt.oussoud.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class NewsAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private NewsAdapter.HeaderHolder target;

  @UiThread
  public NewsAdapter$HeaderHolder_ViewBinding(NewsAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view has another type; the quoted name is
    // what that error message reports.
    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'date'", AppCompatTextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'category'", AppCompatTextView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.ic_play, "field 'playImage'", AppCompatImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.HeaderHolder target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.category = null;
    target.playImage = null;
    target.mImage = null;
  }
}

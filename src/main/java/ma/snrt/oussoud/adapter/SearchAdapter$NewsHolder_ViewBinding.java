/*
 * Puts the three views of a search result row into a SearchAdapter.NewsHolder and lets go of them
 * again. The constructor finds the title, date and image by id in the row view and stores them on
 * the holder. unbind sets them back to null and forgets the holder, so each binding can be undone
 * only once.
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

public class SearchAdapter$NewsHolder_ViewBinding implements Unbinder {
  private SearchAdapter.NewsHolder target;

  @UiThread
  public SearchAdapter$NewsHolder_ViewBinding(SearchAdapter.NewsHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field in its message, if the row layout lacks the id or
    // the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'date'", AppCompatTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.NewsHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.mImage = null;
  }
}

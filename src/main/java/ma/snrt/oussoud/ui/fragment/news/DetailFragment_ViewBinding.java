/*
 * Connects a DetailFragment to the views of its inflated layout. The constructor looks up the news
 * image, title, category, date and content by id in source and stores them in the fragment's
 * fields; unbind sets those fields back to null. Each lookup fails if its id is missing or the
 * view is of another class, so the layout must hold all five. A binding can be unbound only once.
 */
package ma.snrt.oussoud.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DetailFragment target;

  @UiThread
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mTitle'", AppCompatTextView.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'mCategory'", AppCompatTextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'mDate'", AppCompatTextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'mContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mCategory = null;
    target.mDate = null;
    target.mContent = null;
  }
}

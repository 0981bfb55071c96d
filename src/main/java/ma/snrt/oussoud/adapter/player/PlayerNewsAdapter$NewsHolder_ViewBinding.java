/*
 * Looks up the three views of a news list row inside the given source view and stores them in the
 * holder's title, date and image fields. unbind() then sets those fields to null again, so the
 * holder stops referring to the row's views; the binding keeps the holder only until that call.
 */
package ma.snrt.oussoud.adapter.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class PlayerNewsAdapter$NewsHolder_ViewBinding implements Unbinder {
  private PlayerNewsAdapter.NewsHolder target;

  @UiThread
  public PlayerNewsAdapter$NewsHolder_ViewBinding(PlayerNewsAdapter.NewsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'date'", AppCompatTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerNewsAdapter.NewsHolder target = this.target;
    // A second unbind() throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.mImage = null;
  }
}

/*
 * Binds PlayerFragment's views and clicks. The constructor looks up each view by id in the given
 * root, casts it to the field's type and stores it on the target. It also attaches debouncing
 * click listeners to the three social icons, and these forward to the fragment's open methods. The
 * three icon views are kept in this class as well, so their listeners can be removed later. unbind
 * undoes all of it by nulling every field and listener, and it may run only once per binding.
 */
package ma.snrt.oussoud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class PlayerFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private PlayerFragment target;

  /**
   * These are held apart from the target's fields so unbind can still reach the views to detach
   * their listeners after those fields are nulled.
   */
  private View instagramImgView;
  private View facebookImgView;
  private View twitterImgView;

  @UiThread
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mPlayerBirthday = Utils.findRequiredViewAsType(source, R.id.player_birthday, "field 'mPlayerBirthday'", AppCompatTextView.class);
    target.mPlayerWeight = Utils.findRequiredViewAsType(source, R.id.player_weight, "field 'mPlayerWeight'", AppCompatTextView.class);
    target.mPlayerHeight = Utils.findRequiredViewAsType(source, R.id.player_height, "field 'mPlayerHeight'", AppCompatTextView.class);
    target.mPlayerCountry = Utils.findRequiredViewAsType(source, R.id.player_country, "field 'mPlayerCountry'", AppCompatTextView.class);
    target.mPlayerSquad = Utils.findRequiredViewAsType(source, R.id.player_squad, "field 'mPlayerSquad'", AppCompatTextView.class);
    target.mPlayerPosition = Utils.findRequiredViewAsType(source, R.id.player_position, "field 'mPlayerPosition'", AppCompatTextView.class);
    target.mPlayerMatchWon = Utils.findRequiredViewAsType(source, R.id.player_match_won, "field 'mPlayerMatchWon'", AppCompatTextView.class);
    target.mPlayerMatchLost = Utils.findRequiredViewAsType(source, R.id.player_match_lost, "field 'mPlayerMatchLost'", AppCompatTextView.class);
    target.mPlayerNews = Utils.findRequiredViewAsType(source, R.id.player_news, "field 'mPlayerNews'", LinearLayout.class);
    target.mPlayerImage = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'mPlayerImage'", ImageView.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mPlayerName'", AppCompatTextView.class);
    target.mHeaderPosition = Utils.findRequiredViewAsType(source, R.id.player_header_position, "field 'mHeaderPosition'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // Each clickable view is looked up once and then cast for the field, so one view carries both
    // the field and its listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.instagram_img, "field 'instagramImage' and method 'openInstagram'");
    target.instagramImage = Utils.castView(view, R.id.instagram_img, "field 'instagramImage'", ImageView.class);
    instagramImgView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens the link only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_img, "field 'facebookImage' and method 'openFb'");
    target.facebookImage = Utils.castView(view, R.id.facebook_img, "field 'facebookImage'", ImageView.class);
    facebookImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFb();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_img, "field 'twitterImage' and method 'openTwitter'");
    target.twitterImage = Utils.castView(view, R.id.twitter_img, "field 'twitterImage'", ImageView.class);
    twitterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTwitter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerBirthday = null;
    target.mPlayerWeight = null;
    target.mPlayerHeight = null;
    target.mPlayerCountry = null;
    target.mPlayerSquad = null;
    target.mPlayerPosition = null;
    target.mPlayerMatchWon = null;
    target.mPlayerMatchLost = null;
    target.mPlayerNews = null;
    target.mPlayerImage = null;
    target.mPlayerName = null;
    target.mHeaderPosition = null;
    target.toolbar = null;
    target.mRecycler = null;
    target.collapsingToolbarLayout = null;
    target.instagramImage = null;
    target.facebookImage = null;
    target.twitterImage = null;

    // Removing the listeners drops the anonymous classes, which still hold the fragment, from the
    // views.
    instagramImgView.setOnClickListener(null);
    instagramImgView = null;
    facebookImgView.setOnClickListener(null);
    facebookImgView = null;
    twitterImgView.setOnClickListener(null);
    twitterImgView = null;
  }
}

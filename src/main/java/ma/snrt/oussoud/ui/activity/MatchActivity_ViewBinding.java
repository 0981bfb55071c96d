/*
 * Connects MatchActivity's sixteen view fields to the views with matching ids under a source view,
 * and clears them again on unbind. The single-argument constructor uses the activity's window
 * decor view as that source, so it has to run after the content view is set. Each lookup goes
 * through findRequiredViewAsType, which fails at binding time when a view is absent or of another
 * type, naming the field in the message. unbind may run once; it drops the target reference before
 * nulling the fields.
 */
package ma.snrt.oussoud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.view.CustomTabLayout;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    // Delegates to the two-argument constructor; the decor view spans the whole window, so every
    // id in the activity's layout is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target, View source) {
    this.target = target;

    // The quoted text names the field for the error message, and the class argument is the type
    // the found view is cast to.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.match_pager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", CustomTabLayout.class);
    target.mTeamA = Utils.findRequiredViewAsType(source, R.id.teamA_name, "field 'mTeamA'", AppCompatTextView.class);
    target.mTeamB = Utils.findRequiredViewAsType(source, R.id.teamB_name, "field 'mTeamB'", AppCompatTextView.class);
    target.mTeamBLogo = Utils.findRequiredViewAsType(source, R.id.teamB_logo, "field 'mTeamBLogo'", AppCompatImageView.class);
    target.mTeamALogo = Utils.findRequiredViewAsType(source, R.id.teamA_logo, "field 'mTeamALogo'", AppCompatImageView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.match_result, "field 'mResult'", AppCompatTextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.match_city, "field 'mCity'", AppCompatTextView.class);
    target.mPitch = Utils.findRequiredViewAsType(source, R.id.match_pitch, "field 'mPitch'", AppCompatTextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'mDate'", AppCompatTextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.match_type, "field 'mType'", AppCompatTextView.class);
    target.mCommentator = Utils.findRequiredViewAsType(source, R.id.commentator, "field 'mCommentator'", AppCompatTextView.class);
    target.mChannel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'mChannel'", AppCompatTextView.class);
    target.liveImg = Utils.findRequiredViewAsType(source, R.id.ic_live, "field 'liveImg'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressFrameLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the activity keeps no references to a torn-down
    // layout.
    target.mPager = null;
    target.mTabLayout = null;
    target.mTeamA = null;
    target.mTeamB = null;
    target.mTeamBLogo = null;
    target.mTeamALogo = null;
    target.mResult = null;
    target.mCity = null;
    target.mPitch = null;
    target.mDate = null;
    target.mType = null;
    target.mCommentator = null;
    target.mChannel = null;
    target.liveImg = null;
    target.mProgress = null;
    target.topLayout = null;
  }
}

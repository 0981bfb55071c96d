/*
 * Shows one match's header (teams, logos, score, venue, date, commentator, channel) and a tabbed
 * pager of its details. onCreate takes either a parceled Match under "MATCH_DETAIL" and renders it
 * at once, or an "id" that getMatch fetches from the API in the current language before rendering.
 * getMatchDetail fills every header view from the Match and builds the pager last, so both paths
 * end in the same rendering. Views are bound through ButterKnife, and the progress layout switches
 * between loading, content, empty and error states around the network call.
 */
package ma.snrt.oussoud.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.io.IOException;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.match.MatchPagerAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.MatchResult;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.ui.BaseActivity;
import ma.snrt.oussoud.utils.LocaleManager;
import ma.snrt.oussoud.utils.Utils;
import ma.snrt.oussoud.view.CustomTabLayout;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchActivity extends BaseActivity {

  /**
   * Header, pager and state views are bound by ButterKnife.bind in onCreate and are null before
   * that call.
   */
  @BindView(R.id.match_pager) ViewPager mPager;
  @BindView(R.id.tablayout) CustomTabLayout mTabLayout;
  @BindView(R.id.teamA_name) AppCompatTextView mTeamA;
  @BindView(R.id.teamB_name) AppCompatTextView mTeamB;
  @BindView(R.id.teamB_logo) AppCompatImageView mTeamBLogo;
  @BindView(R.id.teamA_logo) AppCompatImageView mTeamALogo;
  @BindView(R.id.match_result) AppCompatTextView mResult;
  @BindView(R.id.match_city) AppCompatTextView mCity;
  @BindView(R.id.match_pitch) AppCompatTextView mPitch;
  @BindView(R.id.match_date) AppCompatTextView mDate;
  @BindView(R.id.match_type) AppCompatTextView mType;
  @BindView(R.id.commentator) AppCompatTextView mCommentator;
  @BindView(R.id.channel) AppCompatTextView mChannel;
  @BindView(R.id.ic_live) ImageView liveImg;
  @BindView(R.id.progress) ProgressFrameLayout mProgress;
  @BindView(R.id.top_layout) LinearLayout topLayout;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_match);
    ButterKnife.bind(this);
    setSupportActionBar(findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // The parceled match wins when both extras exist; with no extras at all, nothing is shown and
    // no request is made.
    if (getIntent() != null && getIntent().getExtras() != null) {
      if (getIntent().getExtras().getParcelable("MATCH_DETAIL") != null) {
        getMatchDetail(Parcels.unwrap(getIntent().getExtras().getParcelable("MATCH_DETAIL")));
      } else {
        getMatch(getIntent().getExtras().getString("id"));
      }
    }
  }

  private void getMatchDetail(final Match mMatch) {
    // A null match leaves every view untouched and builds no pager.
    if (mMatch != null) {
      mCity.setText(mMatch.getCity() + " " + mMatch.getCountry());
      mPitch.setText(mMatch.getPitch());
      // The status enum name is compared ignoring case; a live match shows the live icon, the bold
      // primary-colored time at 20sp, and a clickable header.
      if (mMatch.getStatus().name().equalsIgnoreCase("Playing")) {
        liveImg.setVisibility(View.VISIBLE);
        mDate.setText(mMatch.getTime());
        mDate.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mDate.setTypeface(mDate.getTypeface(), Typeface.BOLD);
        mDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        topLayout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            // Any URL containing "m3u8" opens the native player; every other URL opens in the web
            // screen titled with the live string.
            if (mMatch.getUrl().contains("m3u8")) {
              startActivity(new Intent(MatchActivity.this, LiveActivity.class).putExtra("path",
                  mMatch.getUrl()));
            } else {
              startActivity(new Intent(MatchActivity.this, WebActivity.class).putExtra("web",
                  getString(R.string.live)).putExtra("path", mMatch.getUrl()));
            }
          }
        });
      } else {
        liveImg.setVisibility(View.GONE);
        // Non-live matches show a date formatted by Utils.getDate from the date and time joined by
        // a space, in normal white text.
        mDate.setText(Utils.getDate(mMatch.getDate() + " " + mMatch.getTime()));
        mDate.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mDate.setTypeface(mDate.getTypeface(), Typeface.NORMAL);
      }
      mType.setText(mMatch.getTypeMatch());
      // When isLocal is true Morocco takes the team A slot with its flag and the opponent's logo
      // loads into the team B slot; otherwise the slots swap.
      if (mMatch.isLocal(mMatch.getLocal())) {
        mTeamALogo.setImageResource(R.drawable.flag_ma);
        mTeamA.setText(getString(R.string.morocco));
        mTeamB.setText(mMatch.getOpponent());
        if (mMatch.getLogo() != null && !mMatch.getLogo().isEmpty()) {
          Glide.with(this).load(Utils.getImageUrl() + mMatch.getLogo()).into(mTeamBLogo);
        }
        // Fixtures have no score, so the result is hidden; any other status shows it.
        if (mMatch.getStatus().name().equalsIgnoreCase("fixture")) {
          mResult.setVisibility(View.GONE);
        } else {
          mResult.setVisibility(View.VISIBLE);
          // Score order depends on language: with scoreA 2 and scoreB 1, French shows "2 - 1" and
          // other languages "1 - 2"; the branch below mirrors this when the slots are swapped.
          if (LocaleManager.getLanguage(this).equalsIgnoreCase("fr")) {
            mResult.setText(mMatch.getScoreA() + " - " + mMatch.getScoreB());
          } else {
            mResult.setText(mMatch.getScoreB() + " - " + mMatch.getScoreA());
          }
        }
      } else {
        mTeamBLogo.setImageResource(R.drawable.flag_ma);
        mTeamA.setText(mMatch.getOpponent());
        mTeamB.setText(getString(R.string.morocco));
        if (mMatch.getLogo() != null && !mMatch.getLogo().isEmpty()) {
          Glide.with(this).load(Utils.getImageUrl() + mMatch.getLogo()).into(mTeamALogo);
        }
        if (mMatch.getStatus().name().equalsIgnoreCase("fixture")) {
          mResult.setVisibility(View.GONE);
        } else {
          mResult.setVisibility(View.VISIBLE);
          if (LocaleManager.getLanguage(this).equalsIgnoreCase("fr")) {
            mResult.setText(mMatch.getScoreB() + " - " + mMatch.getScoreA());
          } else {
            mResult.setText(mMatch.getScoreA() + " - " + mMatch.getScoreB());
          }
        }
      }
      // Labels are upper-cased in the default locale before the value is appended.
      mCommentator.setText(getString(R.string.comment).toUpperCase() + " " + mMatch.getCommentator());
      mChannel.setText(getString(R.string.channels).toUpperCase() + " " + mMatch.getChannel());
      // The pager is built last, from the same match as the header.
      setupViewpager(mMatch);
    }
  }

  private void getMatch(final String id) {
    // A failed reply or a false status shows the empty state. The loader stays shown if the call
    // fails with something other than an IOException, because that path does not change it.
    mProgress.showLoading();
    RestClient.getApi().getMatch(id, LocaleManager.getLanguage(this))
        .enqueue(new Callback<MatchResult>() {
          @Override public void onResponse(Call<MatchResult> call, Response<MatchResult> response) {
            // Only a successful reply whose body reports a true status is rendered; showContent
            // follows getMatchDetail so the views are filled before they appear.
            if (response != null && response.isSuccessful() && response.body().isStatus()) {
              Match data = response.body().getData();
              Log.e("match", data.getId() + " msg");
              getMatchDetail(data);
              mProgress.showContent();
            } else {
              mProgress.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
            }
          }

          @Override public void onFailure(Call<MatchResult> call, Throwable throwable) {
            Log.e("error match", throwable.getMessage() + " msg");
            if (throwable instanceof IOException) {
              mProgress.showError(R.drawable.ic_wifi_off, getString(R.string.no_connection),
                  getString(R.string.no_connection_desc), getString(R.string.try_again),
                  new View.OnClickListener() {
                    @Override public void onClick(View view) {
                      // Retry repeats the same request with the same id, starting again from the
                      // loading state.
                      getMatch(id);
                    }
                  });
            }
          }
        });
  }

  private void setupViewpager(Match match) {
    MatchPagerAdapter adapter =
        new MatchPagerAdapter(getSupportFragmentManager(), this, match);
    mPager.setAdapter(adapter);
    // An offscreen limit of 1 keeps only the neighbouring page on each side alive.
    mPager.setOffscreenPageLimit(1);
    mTabLayout.setupWithViewPager(mPager);
  }
}

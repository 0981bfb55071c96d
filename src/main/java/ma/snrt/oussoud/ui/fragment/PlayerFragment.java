/*
 * Shows one player's profile: a Player taken from the fragment arguments fills the stat fields, a
 * collapsing toolbar header, a photo, three social icons and a news list fetched by tag.
 * newInstance stores the player under the "player" key and onCreate reads it into mPlayer. The
 * BaseFragment view hook then binds the views and fills them, so it relies on onCreate having run
 * first. setPlayerPhoto and getPlayerNews are called only from that view setup, and the three
 * click handlers read the same mPlayer to open its links.
 */
package ma.snrt.oussoud.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.player.PlayerNewsAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.NewsResponse;
import ma.snrt.oussoud.model.Player;
import ma.snrt.oussoud.utils.AndroidUtilities;
import ma.snrt.oussoud.utils.LocaleManager;
import ma.snrt.oussoud.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerFragment extends BaseFragment {

    @BindView(R.id.player_birthday)
    AppCompatTextView mPlayerBirthday;
    @BindView(R.id.player_weight)
    AppCompatTextView mPlayerWeight;
    @BindView(R.id.player_height)
    AppCompatTextView mPlayerHeight;
    @BindView(R.id.player_country)
    AppCompatTextView mPlayerCountry;
    @BindView(R.id.player_squad)
    AppCompatTextView mPlayerSquad;
    @BindView(R.id.player_position)
    AppCompatTextView mPlayerPosition;
    @BindView(R.id.player_match_won)
    AppCompatTextView mPlayerMatchWon;
    @BindView(R.id.player_match_lost)
    AppCompatTextView mPlayerMatchLost;
    @BindView(R.id.player_news)
    LinearLayout mPlayerNews;

    @BindView(R.id.player_image)
    ImageView mPlayerImage;
    @BindView(R.id.player_name)
    AppCompatTextView mPlayerName;
    @BindView(R.id.player_header_position)
    AppCompatTextView mHeaderPosition;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.instagram_img)
    ImageView instagramImage;
    @BindView(R.id.facebook_img)
    ImageView facebookImage;
    @BindView(R.id.twitter_img)
    ImageView twitterImage;

    /**
     * Player shown on this screen. If the arguments carried none it stays null, so the view setup
     * leaves every field at its layout default and the click handlers do nothing.
     */
    private Player mPlayer;

    /**
     * Passes the player through the argument bundle so it comes back when the fragment is
     * recreated. The "player" key must match the one read in onCreate.
     */
    public static PlayerFragment newInstance(Player player) {
        Bundle args = new Bundle();
        args.putParcelable("player", player);
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the player only when both the bundle and the parcel are present; otherwise mPlayer
        // stays null.
        if (getArguments() != null&&getArguments().getParcelable("player")!=null) {
            mPlayer = getArguments().getParcelable("player");
        }
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // Binding has to come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);

        // Makes the bound toolbar the activity's action bar, with an up arrow and no built-in
        // title, because the collapsing layout sets the name below. The cast requires the host to
        // be an AppCompatActivity.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (mPlayer != null) {

            mPlayerBirthday.setText(mPlayer.getBirthday());
            // Weight and height get a space and a unit resource appended, so a weight of 75
            // becomes "75 " followed by the R.string.kg text.
            mPlayerWeight.setText(mPlayer.getWeight() + " " + getString(R.string.kg));
            mPlayerHeight.setText(mPlayer.getHeight() + " " + getString(R.string.cm));
            mPlayerPosition.setText(mPlayer.getPosition());
            mPlayerCountry.setText(mPlayer.getCountry());
            mPlayerSquad.setText(mPlayer.getClub());
            // Concatenating with an empty string forces the String overload of setText rather than
            // the resource-id one.
            mPlayerMatchWon.setText(mPlayer.getWonMatch() + "");
            mPlayerMatchLost.setText(mPlayer.getLostMatch() + "");
            setPlayerPhoto(mPlayer);
            getPlayerNews();
            // The full name shows only in the collapsed bar, because the expanded title colour is
            // set to transparent just below. The collapsed title uses colorPrimary and, when the
            // fragment is attached, the app typeface.
            collapsingToolbarLayout.setTitle(mPlayer.getFirstName() + " " + mPlayer.getLastName());
            if (getActivity() != null)
                collapsingToolbarLayout.setCollapsedTitleTypeface(AndroidUtilities.getTypeface(getActivity()));
            // The subtitle joins the shirt number and position with a space, so shirt 10 at
            // position X reads "10 X".
            toolbar.setSubtitle(mPlayer.getShirtNumber() + " " + mPlayer.getPosition());
            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
            collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));

            // A missing link dims its icon to 20% opacity. The matching click handler also ignores
            // a null link, so tapping a dimmed icon does nothing.
            if (mPlayer.getInstagramLink() == null) {
                instagramImage.setAlpha(0.2f);
            }
            if (mPlayer.getFbLink() == null) {
                facebookImage.setAlpha(0.2f);

            }
            if (mPlayer.getTwitterLink() == null) {
                twitterImage.setAlpha(0.2f);

            }
        }
    }

    /**
     * Loads the photo only when there is a non-empty path, prefixed with the base from
     * Utils.getImageUrl. The player placeholder covers both loading and errors, and with no path
     * the image keeps whatever the layout gave it.
     */
    private void setPlayerPhoto(Player player) {
        if (player.getPhoto() != null && !player.getPhoto().isEmpty()) {
            Glide.with(this)
                    .load( Utils.getImageUrl()+player.getPhoto())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_player)
                            .error(R.drawable.placeholder_player))
                    .into(mPlayerImage);
        }
        // For shirt 10 and the name Ali Ben the text is "10\n\nAli Ben": indices 0–1 hold the
        // number, 2–3 the two newlines, and 4 onward the name.
        Spannable wordtoSpan = new SpannableString(player.getShirtNumber() + "\n\n" + player.getFirstName() + " " + player.getLastName());
        // The colour and 2x size cover indices 0 to 2, that is, the first two characters. With a
        // one-digit shirt number that range also takes in the first newline.
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new RelativeSizeSpan(2f), 0, 2, 0);
        // From index 3, the second newline, to the end, the text is drawn at 1.5 times size, so
        // the whole name line is enlarged.
        wordtoSpan.setSpan(new RelativeSizeSpan(1.5f), 3, wordtoSpan.length(), 0);

        mPlayerName.setText(wordtoSpan);
        mHeaderPosition.setText(player.getPosition());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fetches news tagged with the player's last name in the current app language and fills the
     * recycler when the reply arrives. Nothing is requested while the fragment is detached.
     */
    private void getPlayerNews() {
        if (getActivity() != null) {
            RestClient.getApi().getNewsByTag(mPlayer.getLastName(), LocaleManager.getLanguage(getActivity()))
                    .enqueue(new Callback<NewsResponse>() {
                        @Override
                        public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                            // body is checked before isStatus so isStatus is never called on null.
                            // The activity check drops replies that arrive after the fragment has
                            // detached.
                            if (response.body() != null && response.isSuccessful() && response.body().isStatus() &&
                                    getActivity() != null) {
                                // An empty list hides the whole news section instead of showing an
                                // empty recycler.
                                if (response.body().getData().isEmpty()) {
                                    mPlayerNews.setVisibility(View.GONE);
                                } else {
                                    mPlayerNews.setVisibility(View.VISIBLE);

                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    linearLayoutManager.setAutoMeasureEnabled(true);
                                    mRecycler.setLayoutManager(linearLayoutManager);
                                    mRecycler.setHasFixedSize(true);
                                    DividerItemDecoration dividerItemDecoration =
                                            new DividerItemDecoration(mRecycler.getContext(), linearLayoutManager.getOrientation());
                                    // Replaces the decoration's default drawable with the app's
                                    // divider.
                                    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
                                    mRecycler.addItemDecoration(dividerItemDecoration);

                                    // The adapter receives the list straight from the response
                                    // body.
                                    PlayerNewsAdapter adapter = new PlayerNewsAdapter(getActivity(), response.body().getData());

                                    mRecycler.setAdapter(adapter);
                                }
                            }
                        }

                        // Failures are ignored: the news section keeps its current visibility and
                        // there is no retry.
                        @Override
                        public void onFailure(Call<NewsResponse> call, Throwable t) {

                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_player;
    }

    /**
     * This handler is wired by the generated binding. It checks again for a player and a link,
     * because dimmed icons stay clickable.
     */
    @OnClick(R.id.facebook_img)
    public void openFb() {
        if (mPlayer != null && mPlayer.getFbLink() != null) {
            Utils.openFbLink(getActivity(), mPlayer.getFbLink());
        }
    }

    @OnClick(R.id.twitter_img)
    public void openTwitter() {
        if (mPlayer != null && mPlayer.getTwitterLink() != null) {
            Utils.openTwitterLink(getActivity(), mPlayer.getTwitterLink());
        }
    }

    @OnClick(R.id.instagram_img)
    public void openInstagram() {
        if (mPlayer != null && mPlayer.getInstagramLink() != null) {
            Utils.openInstagramLink(getActivity(), mPlayer.getInstagramLink());

        }
    }
}

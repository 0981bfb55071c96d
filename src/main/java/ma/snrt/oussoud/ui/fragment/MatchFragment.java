/*
 * Loads every match in one call, using the current language, and groups the matches into titled
 * sections in a fixed order: playing, fixture, played. The adapter therefore gets between zero and
 * three sections. Zero sections, a false status flag or null data all show the empty state, while
 * a network failure shows an error whose retry calls the loader again.
 */
package ma.snrt.oussoud.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.io.IOException;
import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.MatchAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.MatchData;
import ma.snrt.oussoud.api.model.MatchResponse;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.model.MatchSection;
import ma.snrt.oussoud.utils.LocaleManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All matches in three sections (playing, fixture, played); a section with no match is left out.
 */
public class MatchFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.progress)
    ProgressFrameLayout mProgress;

    public static MatchFragment newInstance() {
        Bundle args = new Bundle();
        MatchFragment fragment = new MatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View v, Bundle savedInstanceState) {
        ButterKnife.bind(this, v);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getMatches();
    }

    private void getMatches() {
        // Without an activity there is no context for the language or section titles, so no
        // request is made.
        if (getActivity() == null) return;
        mProgress.showLoading();
        RestClient.getApi().getMatches(LocaleManager.getLanguage(getActivity())).enqueue(new Callback<MatchResponse>() {
            @Override
            public void onResponse(Call<MatchResponse> call, Response<MatchResponse> response) {
                // The reply may arrive after the fragment has left its activity.
                if (getActivity() == null) return;
                if (response.body() != null && response.isSuccessful()) {
                    // The list starts empty so that a false status flag or null data falls through
                    // to the empty state below.
                    ArrayList<MatchSection> sections = new ArrayList<MatchSection>();
                    MatchData data = response.body().getData();
                    if (response.body().isStatus() && data != null) {
                        addSection(sections, R.string.matches_playing, data.getPlaying());
                        addSection(sections, R.string.matches_fixture, data.getFixture());
                        addSection(sections, R.string.matches_played, data.getPlayed());
                    }
                    // E.g. playing empty, fixture with 2 matches and played with 5 give two
                    // sections, fixture then played, for the adapter.
                    if (sections.isEmpty()) {
                        mProgress.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
                    } else {
                        mRecycler.setAdapter(new MatchAdapter(getActivity(), sections));
                        mProgress.showContent();
                    }
                }
            }

            @Override
            public void onFailure(Call<MatchResponse> call, Throwable t) {
                // Only a network failure (IOException) while attached shows the retry screen.
                if (getActivity() != null && t instanceof IOException) {
                    mProgress.showError(R.drawable.ic_wifi_off, getString(R.string.no_connection), getString(R.string.no_connection_desc), getString(R.string.try_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMatches();
                        }
                    });
                }
            }
        });
    }

    /**
     * The title arrives as a string resource id and is resolved here with getString, which needs
     * the fragment attached; the callback calls this only after its attachment check.
     */
    private void addSection(ArrayList<MatchSection> sections, int title, ArrayList<Match> matches) {
        if (matches != null && !matches.isEmpty()) {
            sections.add(new MatchSection(getString(title), matches));
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        // The home feed's layout is reused here, and it supplies the recycler and progress ids
        // bound above.
        return R.layout.fragment_home;
    }
}

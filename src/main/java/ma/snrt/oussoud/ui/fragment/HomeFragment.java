/*
 * Loads the home feed in one call, using the current language, once the view is built. The four
 * parts of the reply (featured, news, matches, player) go to a single HomeAdapter. The progress
 * frame moves from loading to content, to empty when the status flag is false or the data is null,
 * or to a connection error whose retry calls the same loader again. Each step checks that the
 * fragment is still attached before it uses the activity.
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

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.HomeAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.HomeResponse;
import ma.snrt.oussoud.utils.LocaleManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home feed: featured news, matches, the squad card and the latest news, all from one call.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.progress)
    ProgressFrameLayout mProgress;

    /**
     * The bundle carries no values, but setting it means getArguments returns a bundle rather than
     * null.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View v, Bundle savedInstanceState) {
        // Binding to the inflated view has to come before mRecycler or mProgress is used.
        ButterKnife.bind(this, v);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getHome();
    }

    private void getHome() {
        // Without an activity there is no context for the language or the strings, so no request
        // is made.
        if (getActivity() == null) return;
        mProgress.showLoading();
        RestClient.getApi().getHome(LocaleManager.getLanguage(getActivity())).enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                // The reply may arrive after the fragment has left its activity.
                if (getActivity() == null) return;
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().isStatus() && response.body().getData() != null) {
                        HomeResponse.Home data = response.body().getData();
                        // A single adapter receives all four parts; how they are laid out is up to
                        // HomeAdapter.
                        mRecycler.setAdapter(new HomeAdapter(getActivity(), data.getFeatured(), data.getNews(), data.getMatches(), data.getPlayer()));
                        mProgress.showContent();
                    } else {
                        mProgress.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                // Only a network failure (IOException) while the fragment is attached shows the
                // retry screen.
                if (getActivity() != null && t instanceof IOException) {
                    mProgress.showError(R.drawable.ic_wifi_off, getString(R.string.no_connection), getString(R.string.no_connection_desc), getString(R.string.try_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry runs the whole load again, including its attachment check and
                            // the loading state.
                            getHome();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_home;
    }
}

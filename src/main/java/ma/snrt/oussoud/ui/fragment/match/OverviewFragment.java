/*
 * Fetches the events of one match id through the REST API and shows them in a vertical list. The
 * progress layout shows the loading, empty and connection-error states. The id and isLocal are
 * read from the arguments in onCreate. Creating the view binds the views, sets the layout manager
 * and starts the request. Each retry from the error view runs the whole request again, starting
 * with the loading state.
 */
package ma.snrt.oussoud.ui.fragment.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.io.IOException;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.match.OverviewAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.EventResponse;
import ma.snrt.oussoud.ui.fragment.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OverviewFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.progress)
    ProgressFrameLayout mProgress;
    private String mId;
    private boolean isLocal;

    /**
     * Both values go into the arguments bundle, which onCreate reads back.
     */
    public static OverviewFragment newInstance(boolean isLocal, String id) {
        Bundle args = new Bundle();
        args.putBoolean("isLocal", isLocal);
        args.putString("id", id);
        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // isLocal is read only when an id is present; without an id, mId stays null and is
            // passed to getEvents as it is.
            if (getArguments().getString("id") != null) {
                mId = getArguments().getString("id");
                isLocal = getArguments().getBoolean("isLocal");
            }
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        // This reuses the formation layout, which provides the recycler and progress ids bound
        // here.
        return R.layout.fragment_formation;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflated, Bundle bundle) {
        ButterKnife.bind(this, viewStubInflated);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecycler.setHasFixedSize(true);

        getEvents();
    }

    private void getEvents() {
        // The loading state stays until a callback replaces it with content, the empty state or
        // the error state.
        mProgress.showLoading();
        RestClient.getApi().getEvents(mId).enqueue(new Callback<EventResponse>() {
            @Override
            public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
                // A reply that comes after the view is gone is dropped.
                if (getView() == null) return;
                // A null body or an unsuccessful status code changes nothing, so the loading view
                // stays.
                if (response.body() != null && response.isSuccessful()) {
                    // A false status from the server is shown the same way as an empty data list.
                    if (response.body().isStatus()) {
                        if (response.body().getData().isEmpty()) {
                            mProgress.showEmpty(null, getString(R.string.empty_content), "");
                        } else {
                            // A new adapter is set on each successful reply, and isLocal is passed
                            // on to it.
                            mRecycler.setAdapter(new OverviewAdapter(getActivity(), response.body().getData(), isLocal));
                            mProgress.showContent();
                        }
                    } else {
                        mProgress.showEmpty(null, getString(R.string.empty_content), "");
                    }
                }
            }

            @Override
            public void onFailure(Call<EventResponse> call, Throwable t) {
                // Only an IOException, such as a network failure, gets the error view with a retry
                // button; any other failure leaves the loading view.
                if (t instanceof IOException) {
                    try {
                        // getString throws IllegalStateException once the fragment is detached
                        // from its context, and the catch ignores that case.
                        mProgress.showError(R.drawable.ic_wifi_off, getString(R.string.no_connection), getString(R.string.no_connection_desc), getString(R.string.try_again), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getEvents();
                            }
                        });
                    } catch (IllegalStateException ignored) {
                    }

                }
            }

        });
    }

}

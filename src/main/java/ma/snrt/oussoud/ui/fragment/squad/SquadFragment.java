/*
 * Shows one team's squad as a vertical list inside a ProgressFrameLayout, which switches between
 * loading, content, empty and error views. newInstance stores the team id under "team" in the
 * arguments, and onCreate copies it into mTeamId. onCreateViewAfterViewStubInflated binds the
 * views, sets up the list, shows the loading view and calls getSquad. getSquad enqueues an
 * asynchronous Retrofit request with the team id and the current language. Its callbacks replace
 * the loading view with the list, the empty view or a retry screen that calls getSquad again.
 */
package ma.snrt.oussoud.ui.fragment.squad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.io.IOException;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.squad.SquadAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.SquadResponse;
import ma.snrt.oussoud.ui.fragment.BaseFragment;
import ma.snrt.oussoud.utils.LocaleManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SquadFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.progress)
    ProgressFrameLayout mFrame;
    private SquadAdapter mAdapter;

    /**
     * Team id sent with every squad request; it stays null when the fragment was created without a
     * "team" argument, and the request is then made with null.
     */
    private String mTeamId;

    /**
     * The id goes into the arguments bundle rather than a field, because the framework restores
     * arguments when it recreates a fragment through its no-argument constructor.
     */
    public static SquadFragment newInstance(String teamId) {
        Bundle b = new Bundle();
        b.putString("team", teamId);
        SquadFragment fragment = new SquadFragment();
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the id written by newInstance; without that entry mTeamId keeps its default null.
        if (getArguments() != null && getArguments().getString("team") != null) {
            mTeamId = getArguments().getString("team");
        }
    }

    private void getSquad() {
        // Returns early once the fragment is detached, because the language lookup needs the
        // activity as its context.
        if (getActivity() == null) return;
        Call<SquadResponse> call = RestClient.getApi().getSquad(mTeamId, LocaleManager.getLanguage(getActivity()));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views directly.
        call.enqueue(new Callback<SquadResponse>() {
            @Override
            public void onResponse(Call<SquadResponse> call, Response<SquadResponse> response) {
                // A reply that comes after the view is gone is dropped.
                if (getView() == null) return;
                if (response != null && response.isSuccessful()) {
                    // A successful HTTP response can still carry a false status flag, shown as
                    // the empty state. On an unsuccessful response nothing is shown and the frame
                    // keeps its loading state.
                    if (response.body().isStatus()) {
                        // Each successful reply builds a new adapter, which replaces any list set
                        // by an earlier attempt such as a retry.
                        mAdapter = new SquadAdapter(getActivity(), response.body().getData());
                        mRecycler.setAdapter(mAdapter);
                        mFrame.showContent();
                    } else {
                        mFrame.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
                    }

                }
            }

            @Override
            public void onFailure(Call<SquadResponse> call, Throwable t) {
                if (getView() == null) return;
                // Only IOException, such as no network or a timeout, gets the retry screen; any
                // other throwable leaves the frame in whatever state it had.
                if (t instanceof IOException) {
                    mFrame.showError(R.drawable.ic_wifi_off,
                            getString(R.string.no_connection),
                            getString(R.string.no_connection_desc),
                            getString(R.string.try_again),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The retry sends the same request again, and the error view
                                    // stays visible until one of the callbacks replaces it.
                                    getSquad();
                                }
                            });
                }
            }
        });

    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // The loading view comes first and stays until a callback switches the frame to content,
        // empty or error.
        mFrame.showLoading();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        // Declares that item changes don't alter the RecyclerView's own size, so it can skip a
        // full layout pass when items change.
        mRecycler.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                mRecycler.getContext(), mLinearLayoutManager.getOrientation());
        // Replaces the decoration's default divider with R.drawable.divider.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRecycler.addItemDecoration(dividerItemDecoration);

        // Without this call the framework never calls onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);

        // The request starts last, because its callbacks use mRecycler and mFrame, which are bound
        // only by the lines above.
        getSquad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem teamItem = menu.findItem(R.id.action_team);
        // Hides the team action while the squad is on screen; the null check covers host menus
        // that have no such item.
        if (teamItem != null) teamItem.setVisible(false);
    }

    @Override
    protected int getViewStubLayoutResource() {
        // This layout must hold views with the ids recycler and progress, or the binding throws
        // when it looks them up.
        return R.layout.fragment_home;
    }
}

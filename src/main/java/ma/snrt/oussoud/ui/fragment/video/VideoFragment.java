/*
 * Lists videos in a vertical RecyclerView inside a ProgressFrameLayout that switches between
 * loading, content, empty and error views. onCreateView inflates fragment_news and binds the list
 * and the frame. onActivityCreated shows the loading view, sets up the list and its divider, then
 * calls getVideos. getVideos enqueues an asynchronous Retrofit request for the current language.
 * Its callbacks show the list, the empty view or a retry screen that calls getVideos again. The
 * views are unbound in onDestroy.
 */
package ma.snrt.oussoud.ui.fragment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.io.IOException;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.news.NewsAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.NewsResponse;
import ma.snrt.oussoud.utils.LocaleManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragment extends Fragment {


    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.progress)
    ProgressFrameLayout mFrame;

    private NewsAdapter mAdapter;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroy to set the bound fields
     * back to null.
     */
    private Unbinder mUnbinder;

    public static VideoFragment newInstance() {

        Bundle args = new Bundle();

        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loading view stays until a callback switches the frame to content, empty or error.
        mFrame.showLoading();

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        mRecycler.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                mRecycler.getContext(), mLinearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRecycler.addItemDecoration(dividerItemDecoration);

        getVideos();
    }

    private void getVideos() {
        // Returns early once the fragment is detached, because the language lookup needs the
        // activity as its context.
        if (getActivity() == null) return;
        // Only the language is sent, so the list isn't tied to a team.
        Call<NewsResponse> call = RestClient.getApi().getVideos(LocaleManager.getLanguage(getActivity()));
        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                // A reply that comes after the view is gone is dropped.
                if (getView() == null) return;
                // Retrofit leaves the body null for a non-2xx reply, so such a reply skips this
                // branch and the frame keeps showing loading.
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // An empty list and a false status flag lead to the same empty view, so
                        // the user sees no difference between them.
                        if (response.body().getData().isEmpty()) {
                            mFrame.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");

                        } else {
                            mAdapter = new NewsAdapter(getActivity(), response.body().getData(), true);
                            mRecycler.setAdapter(mAdapter);
                            mFrame.showContent();
                        }
                    } else {
                        mFrame.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
                    }

                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                if (getView() == null) return;
                // Only IOException, such as no network or a timeout, gets the retry screen; any
                // other throwable leaves the frame as it was.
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
                                    getVideos();
                                }
                            });
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}

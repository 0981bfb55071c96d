/*
 * Shows a single list of news items in a RecyclerView, with a ProgressFrameLayout switching
 * between loading, empty, error and content states. Once the stub view is inflated, the views are
 * bound, loading is shown, a vertical list with dividers is set up and getNews sends an
 * asynchronous Retrofit request in the current language. The callback builds the adapter from the
 * reply's data and shows content. It shows the empty page for an empty list or a false status. On
 * failure it shows an error page whose button calls getNews again.
 */
package ma.snrt.oussoud.ui.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.news.NewsAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.NewsResponse;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.fragment.BaseFragment;
import ma.snrt.oussoud.utils.EndlessScrollListener;
import ma.snrt.oussoud.utils.LocaleManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends BaseFragment {

    //Widgets
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.progress)
    ProgressFrameLayout mProgress;

    /**
     * Created anew for each successful, non-empty reply and set on the recycler, replacing any
     * earlier adapter.
     */
    private NewsAdapter mAdapter;

    private ArrayList<News> mNews;

    //Layout Manager
    private LinearLayoutManager mLayoutManager;

    //Scroll listener for recycler
    private EndlessScrollListener mScrollListener;

    /**
     * Takes no arguments; the bundle attached is empty.
     */
    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View v, Bundle savedInstanceState) {
        // Binding must come first, because every later step uses mRecycler or mProgress, which
        // stay null until bound.
        ButterKnife.bind(this, v);

        // Loading stays visible until a callback picks another state.
        mProgress.showLoading();

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLayoutManager);
        // Fixed size tells RecyclerView that item changes do not resize the list itself, so it can
        // skip laying out the container again.
        mRecycler.setHasFixedSize(true);

        // The divider follows the layout manager's vertical orientation, so lines are drawn
        // between rows using the divider drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecycler.getContext(), mLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRecycler.addItemDecoration(dividerItemDecoration);

        // The reply is delivered later through the callback, so the adapter is set only after this
        // method has returned and the scroll listener below is attached.
        getNews();

        // onLoadMore is empty, so scrolling to the end never requests further pages. Only the
        // single list from getNews is ever shown.
        mScrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
            }
        };
// Adds the scroll listener to RecyclerView
        mRecycler.addOnScrollListener(mScrollListener);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs the request only while attached to an activity, since the language lookup and the
     * adapter both need it. A detached fragment makes no call, and a reply that comes after the
     * view is gone touches nothing.
     */
    private void getNews() {
        if (getActivity() != null) {
            mNews = new ArrayList<News>();
            // The language from LocaleManager is passed to the API, so the news list matches the
            // app's current language.
            Call<NewsResponse> call = RestClient.getApi().getNews(LocaleManager.getLanguage(getActivity()));
            call.enqueue(new Callback<NewsResponse>() {
                @Override
                public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                    // A reply that comes after the view is gone is dropped.
                    if (getView() == null) return;
                    // A null body or a non-2xx reply changes nothing here, so the loading state
                    // remains.
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            if (response.body().getData().isEmpty()) {
                                mProgress.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");

                            } else {
                                // The adapter and the content state are set together, so the list
                                // appears as the loader hides.
                                mAdapter = new NewsAdapter(getActivity(), response.body().getData(),false);
                                mRecycler.setAdapter(mAdapter);
                                mProgress.showContent();
                            }
                        } else {
                            // A false status is shown the same way as an empty list.
                            mProgress.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");

                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsResponse> call, Throwable t) {
                    if (getView() == null) return;
                    // Network or conversion failures show the offline error; its retry button
                    // reruns getNews, which makes a fresh call and resets mNews.
                    mProgress.showError(R.drawable.ic_wifi_off,getString(R.string.no_connection),getString(R.string.no_connection_desc),getString(R.string.try_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getNews();
                        }
                    });
                }
            });
        }
    }


    @Override
    protected int getViewStubLayoutResource() {
        // The layout resource handed to BaseFragment for this screen.
        return R.layout.fragment_home;
    }
}

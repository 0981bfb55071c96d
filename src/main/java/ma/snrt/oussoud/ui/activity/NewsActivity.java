/*
 * Shows news articles in a swipeable pager with a share button. onCreate either unwraps a parceled
 * list under "news" with a starting "index", or fetches a single article by "id" through the API
 * in the current language and wraps it in a one-item list. initViewpager then builds the pager at
 * mIndex, keeps mIndex and mPost in step with the selected page, and reveals the share button,
 * which sends a link built from mPost's id.
 */
package ma.snrt.oussoud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.parallaxviewpager.ParallaxViewPager;
import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.io.IOException;
import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.news.DetailPagerAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.NewsResult;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.BaseActivity;
import ma.snrt.oussoud.utils.LocaleManager;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends BaseActivity {

  @BindView(R.id.player_pager) ParallaxViewPager mPager;
  @BindView(R.id.fab) FloatingActionButton mFab;
  @BindView(R.id.progress) ProgressFrameLayout mProgress;
  private ArrayList<News> mNews;
  private int mIndex;
  private News mPost;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news);
    ButterKnife.bind(this);
    // Hidden until initViewpager runs, so sharing is not offered before an article is loaded.
    mFab.hide();
    Bundle bundle = getIntent().getExtras();
    if (getIntent() != null && getIntent().getExtras() != null) {
      if (getIntent().getExtras().getParcelable("news") != null) {
        mNews = Parcels.unwrap(getIntent().getExtras().getParcelable("news"));
        // The index defaults to 0 and has to lie within the list, since get(mIndex) throws
        // otherwise.
        mIndex = bundle.getInt("index", 0);
        if (mNews != null) {
          mPost = mNews.get(mIndex);
          initViewpager();
        }
      } else {
        getNews(getIntent().getExtras().getString("id"));
      }
    }
  }

  private void getNews(final String id) {
    mProgress.showLoading();
    RestClient.getApi()
        .getNewsID(id, LocaleManager.getLanguage(this))
        .enqueue(new Callback<NewsResult>() {
          @Override
          public void onResponse(Call<NewsResult> call, Response<NewsResult> response) {
            // A fetched article becomes a one-item list; mIndex keeps its default 0, so the pager
            // opens on it.
            if (response.isSuccessful() && response.body().isStatus()) {
              mNews = new ArrayList<>();
              mNews.add(response.body().getData());
              if (mNews != null) {
                mPost = mNews.get(0);
                initViewpager();
                mProgress.showContent();
              }
            } else {
              // A failed reply or a false status shows the empty state, while a failure other than
              // an IOException leaves the loader shown.
              mProgress.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
            }
          }

          @Override
          public void onFailure(Call<NewsResult> call, Throwable e) {
            if (e instanceof IOException) {
              mProgress.showError(R.drawable.ic_wifi_off, getString(R.string.no_connection),
                  getString(R.string.no_connection_desc), getString(R.string.try_again),
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      getNews(id);
                    }
                  });
            }
          }
        });
  }

  private void initViewpager() {
    DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager(), this, mNews);
    mPager.setAdapter(adapter);
    // The opening position comes from mIndex, so index 3 shows the fourth article first.
    mPager.setCurrentItem(mIndex);
    mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        mIndex = position;
        // mPost follows the selected page so shareLink shares the article on screen.
        mPost = mNews.get(mIndex);
      }

      @Override public void onPageScrollStateChanged(int state) {
        // While a drag or settle is in progress, each child page's layer type is reset to none.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
          int childCount = mPager.getChildCount();
          for (int i = 0; i < childCount; i++) {
            mPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
          }
        }
      }
    });
    mFab.show();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    try {
      // Any exception thrown while dispatching a touch is swallowed and the event is reported as
      // consumed, so the exception does not propagate out of the activity.
      return super.dispatchTouchEvent(ev);
    } catch (Exception e) {
      return true;
    }
  }

  @OnClick(R.id.fab) public void shareLink() {
    // Does nothing until an article is set; the shared text is the link with the post id and the
    // news category as query parameters.
    if (mPost != null) {
      Intent sharingIntent = new Intent(Intent.ACTION_SEND);
      sharingIntent.setType("text/plain");
      sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mPost.getTitle());
      sharingIntent.putExtra(Intent.EXTRA_TEXT,
          "http://news.example" + "?pid=" + mPost.getId() + "&cat=news");
      startActivity(sharingIntent);
    }
  }
}

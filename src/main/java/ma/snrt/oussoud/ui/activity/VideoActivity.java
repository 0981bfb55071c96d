/*
 * Shows one video item. When the intent carries a parcelled item it is shown at once; otherwise
 * its id is sent with the current language and the returned item is shown. Showing sets the title
 * and, if the item has a video address, puts a VideoFragment for that address's last path segment
 * into the container. The progress frame is used only on the fetch path, where it moves from
 * loading to content, to empty, or to a connection error with retry.
 */
package ma.snrt.oussoud.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.io.IOException;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.NewsResult;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.BaseActivity;
import ma.snrt.oussoud.ui.fragment.VideoFragment;
import ma.snrt.oussoud.utils.LocaleManager;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays one video item with its title below. The item comes parcelled under "video", or, from a
 * notification, is fetched by its "id".
 */
public class VideoActivity extends BaseActivity {

  @BindView(R.id.progress) ProgressFrameLayout mProgress;
  @BindView(R.id.video_title) AppCompatTextView mTitle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video);
    ButterKnife.bind(this);
    setSupportActionBar(findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    if (getIntent() != null && getIntent().getExtras() != null) {
      // A parcelled item takes priority. The id is read only when no "video" parcel is present,
      // and a missing "id" extra reaches getVideo as null.
      if (getIntent().getExtras().getParcelable("video") != null) {
        showVideo(Parcels.unwrap(getIntent().getExtras().getParcelable("video")));
      } else {
        getVideo(getIntent().getExtras().getString("id"));
      }
    }
  }

  private void getVideo(final String id) {
    mProgress.showLoading();
    RestClient.getApi().getVideoID(id, LocaleManager.getLanguage(this))
        .enqueue(new Callback<NewsResult>() {
          @Override public void onResponse(Call<NewsResult> call, Response<NewsResult> response) {
            if (response.body() != null && response.isSuccessful()) {
              // A true status flag and non-null data are both needed; otherwise the empty state
              // shows.
              if (response.body().isStatus() && response.body().getData() != null) {
                showVideo(response.body().getData());
                mProgress.showContent();
              } else {
                mProgress.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
              }
            }
          }

          @Override public void onFailure(Call<NewsResult> call, Throwable t) {
            // Only a network failure (IOException) gets the retry screen, and retry fetches the
            // same id again.
            if (t instanceof IOException) {
              mProgress.showError(R.drawable.ic_wifi_off, getString(R.string.no_connection),
                  getString(R.string.no_connection_desc), getString(R.string.try_again),
                  new View.OnClickListener() {
                    @Override public void onClick(View view) {
                      getVideo(id);
                    }
                  });
            }
          }
        });
  }

  private void showVideo(News video) {
    // The title is set even when the item has no video address.
    mTitle.setText(video.getTitle());
    // The video id is the last path segment of the address, as in https://youtu.be/<id>.
    if (video.getVideoUrl() != null && !video.getVideoUrl().isEmpty()) {
      // getLastPathSegment leaves out any query string, e.g. an address ending in /abc123?t=5
      // gives abc123.
      String videoId = Uri.parse(video.getVideoUrl()).getLastPathSegment();
      // replace removes any fragment already in the container, so showing another item leaves only
      // one player.
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.video_container, VideoFragment.newInstance(videoId))
          .commit();
    }
  }

  @Override public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}

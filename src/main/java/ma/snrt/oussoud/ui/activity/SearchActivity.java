/*
 * Lets the user search the news. Pressing the keyboard's search action with non-blank text sends
 * the trimmed query with the current language, and the reply fills the list. The progress frame
 * moves from loading to content, to empty, or to a connection error whose retry button repeats the
 * same query. Each search puts in a new adapter, so earlier results are replaced rather than
 * appended.
 */
package ma.snrt.oussoud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.io.IOException;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.SearchAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.NewsResponse;
import ma.snrt.oussoud.ui.BaseActivity;
import ma.snrt.oussoud.utils.LocaleManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the news when the keyboard's search action is pressed. Until then the frame shows its
 * empty content.
 */
public class SearchActivity extends BaseActivity {

  @BindView(R.id.search_text) AppCompatEditText mSearch;
  @BindView(R.id.progress) ProgressFrameLayout mProgress;
  @BindView(R.id.recycler) RecyclerView mRecycler;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    ButterKnife.bind(this);
    setSupportActionBar(findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled here; any other action returns false so the editor
        // keeps its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // Trimming makes a query of only spaces count as empty, e.g. "  " becomes "".
          String query = v.getText().toString().trim();
          // An empty query sends nothing.
          if (!query.isEmpty()) {
            search(query);
          }
          // True is returned even for an empty query, so the search action is consumed and nothing
          // else acts on it.
          return true;
        }
        return false;
      }
    });
  }

  private void search(final String query) {
    // Loading shows until the callback switches the frame to content, empty or error.
    mProgress.showLoading();
    RestClient.getApi().getSearch(query, LocaleManager.getLanguage(this))
        .enqueue(new Callback<NewsResponse>() {
          @Override public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
            // Both a body and a successful HTTP status are needed before the reply's own fields
            // are read.
            if (response.body() != null && response.isSuccessful()) {
              // The reply's status flag must be true and its data list non-empty; a false flag,
              // null data or zero items all lead to the empty state.
              if (response.body().isStatus() && response.body().getData() != null
                  && !response.body().getData().isEmpty()) {
                mRecycler.setAdapter(new SearchAdapter(SearchActivity.this, response.body().getData()));
                mProgress.showContent();
              } else {
                mProgress.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
              }
            }
          }

          @Override public void onFailure(Call<NewsResponse> call, Throwable t) {
            // Only an IOException, a network failure, shows the error screen with retry; other
            // failures change nothing on screen.
            if (t instanceof IOException) {
              mProgress.showError(R.drawable.ic_wifi_off, getString(R.string.no_connection),
                  getString(R.string.no_connection_desc), getString(R.string.try_again),
                  new View.OnClickListener() {
                    @Override public void onClick(View view) {
                      // The captured query is reused, so retry repeats exactly the search that
                      // failed.
                      search(query);
                    }
                  });
            }
          }
        });
  }

  @Override public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}

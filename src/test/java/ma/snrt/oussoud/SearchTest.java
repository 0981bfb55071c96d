/*
 * Robolectric tests of the search screen against the test API server: a blank query, a query with
 * no result, a query whose four results mix articles and a video, and what a result row opens. A
 * second test binds a search row twice, the way a list reuses a row, to check the picture a result
 * without one gets.
 */
package ma.snrt.oussoud;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ma.snrt.oussoud.adapter.SearchAdapter;
import ma.snrt.oussoud.adapter.news.DetailPagerAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.activity.NewsActivity;
import ma.snrt.oussoud.ui.activity.SearchActivity;
import ma.snrt.oussoud.ui.activity.VideoActivity;

import static ma.snrt.oussoud.TestSupport.findText;
import static ma.snrt.oussoud.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    // From api-data.json (ar): "الوطني" is in articles 101, 105, 104 and video 203 (newest first:
    // 101, 203, 105, 104); nothing holds "zzz".
    private static final String QUERY = "الوطني";
    /**
     * The test waits for these titles to appear in the list after the query.
     */
    private static final String TITLE_101 = "المنتخب الوطني يستعد لمواجهة السنغال";
    private static final String TITLE_203 = "الندوة الصحفية للناخب الوطني";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    /**
     * Fills the field and fires the keyboard's search action on it, which is what starts a search
     * here.
     */
    private static void search(SearchActivity activity, String query) {
        EditText field = activity.findViewById(R.id.search_text);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aQueryListsItsResultsWhichOpenTheArticleOrTheVideo() throws Exception {
        final SearchActivity activity = TestSupport.launch(SearchActivity.class, new Intent());
        final View screen = activity.getWindow().getDecorView();
        final RecyclerView recycler = activity.findViewById(R.id.recycler);

        // An empty query sends nothing: no loading, and (after a query with no result) no list.
        search(activity, "  ");
        // A blank query leaves the list as it was, still visible, with no loading shown in its
        // place.
        assertEquals(View.VISIBLE, recycler.getVisibility());
        search(activity, "zzz");
        waitUntil(() -> findText(screen, activity.getString(R.string.empty_content)) != null);
        // A query with no result sets no adapter on the list, so it has no rows to show.
        assertNull(recycler.getAdapter());

        search(activity, QUERY);
        waitUntil(() -> findText(screen, TITLE_101) != null && findText(screen, TITLE_203) != null);
        // The four results are 101, 203, 105 and 104, in that order.
        assertEquals(4, recycler.getAdapter().getItemCount());

        // Position 0 is article 101, which opens the article reader.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        // The reader gets the whole result list of four, so it can page through the other results
        // from there.
        assertEquals(4, ((List<?>) Parcels.unwrap(article.getParcelableExtra("news"))).size());
        NewsActivity news = TestSupport.launch(NewsActivity.class, article);
        ViewPager pager = news.findViewById(R.id.player_pager);
        // The page the reader shows first carries the tapped article's title, so it opens at the
        // tapped result and not at the start of the list.
        assertNotNull(findText(((DetailPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView(), TITLE_101));

        // Position 1 is video 203, which opens the video screen with the video in its "video"
        // extra.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertNotNull(video.getParcelableExtra("video"));
    }

    @Test
    public void aRecycledRowForAResultWithoutPictureShowsThePlaceholder() throws Exception {
        SearchActivity activity = TestSupport.launch(SearchActivity.class, new Intent());
        // Fetches the same results straight through the app's API client, synchronously, to build
        // an adapter outside the screen.
        ArrayList<News> results = new ArrayList<>(RestClient.getApi().getSearch(QUERY, "ar").execute().body().getData());
        // Item 1 is made a result without a picture by setting its "image" field to null.
        results.set(1, TestSupport.with(results.get(1), "image", null));
        // Row 0 shows a picture from the server first; rebinding the same row to item 1 has to
        // give the placeholder, not keep the picture of item 0.
        assertEquals(R.drawable.placeholder, TestSupport.rebind(activity, new SearchAdapter(activity, results), 0, 1, R.id.news_image));
    }
}

/*
 * Robolectric tests of the news feature. They cover the list opening the tapped article in
 * NewsActivity's pager, the pager releasing far pages, sharing, push links that open an article by
 * id, the empty state for an unknown id, the picture placeholder, and retry after a failed load.
 * The title constants are matched against what the screens draw from the server's Arabic data.
 * setUp starts the test server and tearDown closes everything after each test.
 */
package ma.snrt.oussoud;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ma.snrt.oussoud.adapter.news.DetailPagerAdapter;
import ma.snrt.oussoud.adapter.news.NewsAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.fragment.news.DetailFragment;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.NewsActivity;

import static ma.snrt.oussoud.TestSupport.findText;
import static ma.snrt.oussoud.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    // From api-data.json (ar); the list is newest first: 101, 102, ...
    private static final String TITLE_101 = "المنتخب الوطني يستعد لمواجهة السنغال";
    private static final String TITLE_102 = "مهدي العلوي: نلعب من أجل الفوز";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    private static View currentPage(ViewPager pager) {
        // The current item's fragment is taken from the adapter. The result stays null until that
        // fragment has a view, which is why callers wait on it.
        return ((DetailPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void theListOpensTheTappedArticleToShareAndAPushOpensOneById() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        final View list = TestSupport.pickDrawerItem(main, R.id.nav_news).getView();
        // The list loads asynchronously, so the test waits until the two newest titles are drawn.
        waitUntil(() -> findText(list, TITLE_101) != null && findText(list, TITLE_102) != null);

        ((RecyclerView) list.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), opened.getComponent().getClassName());
        // The recorded intent is launched by hand, because Robolectric only captures it.
        NewsActivity news = TestSupport.launch(NewsActivity.class, opened);
        final ViewPager pager = news.findViewById(R.id.player_pager);
        waitUntil(() -> currentPage(pager) != null && findText(currentPage(pager), TITLE_102) != null);
        // Two more fixed texts of article 102 must appear on the same page, besides its title.
        assertNotNull(findText(currentPage(pager), "حوارات"));
        assertNotNull(findText(currentPage(pager), "أكد مهدي العلوي أن المجموعة جاهزة وأن الهدف هو الفوز أمام الجمهور."));

        // Pages that leave the retained range are released, and come back when paged to again.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        assertTrue(TestSupport.count(news.getSupportFragmentManager(), DetailFragment.class) <= 3);
        pager.setCurrentItem(1, false);
        // Returning to page 1 must rebuild its content, with the same title waited on again.
        waitUntil(() -> currentPage(pager) != null && findText(currentPage(pager), TITLE_102) != null);

        // The share button sends an ACTION_SEND intent whose subject is the title and whose text
        // contains the article id.
        news.findViewById(R.id.fab).performClick();
        Intent share = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(TITLE_102, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("102"));

        // An intent that carries only an "id", as a push does, must load and show article 103. The
        // adapter is null until that load finishes.
        NewsActivity pushed = TestSupport.launch(NewsActivity.class, new Intent().putExtra("id", "103"));
        final ViewPager pushedPager = pushed.findViewById(R.id.player_pager);
        waitUntil(() -> pushedPager.getAdapter() != null && currentPage(pushedPager) != null
                && findText(currentPage(pushedPager), "كريم الإدريسي يعود إلى التداريب") != null);
    }

    @Test
    public void anUnknownPushedArticleShowsTheEmptyStateAndARowWithoutPictureShowsThePlaceholder() throws Exception {
        NewsActivity unknown = TestSupport.launch(NewsActivity.class, new Intent().putExtra("id", "999"));
        // Unknown id 999 leads to the empty_content text somewhere in the window.
        waitUntil(() -> findText(unknown.getWindow().getDecorView(), unknown.getString(R.string.empty_content)) != null);

        List<News> news = RestClient.getApi().getNews("ar").execute().body().getData();
        // The third article is a copy with its "image" field set to null. Positions 1 and 2 are
        // passed to rebind, and the drawable resource it returns must be the placeholder.
        NewsAdapter adapter = new NewsAdapter(unknown, new ArrayList<>(Arrays.asList(news.get(0), news.get(1),
                TestSupport.with(news.get(2), "image", null))), false);
        assertEquals(R.drawable.placeholder, TestSupport.rebind(unknown, adapter, 1, 2, R.id.news_image));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseRetryLoadsAgain() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        final String retry = main.getString(R.string.try_again);
        final View list;
        // The try/finally puts the server back even if the wait fails, so the retry below and
        // later tests reach a working server.
        TestSupport.serverDown();
        try {
            list = TestSupport.pickDrawerItem(main, R.id.nav_news).getView();
            waitUntil(() -> findText(list, retry) != null);
        } finally {
            TestSupport.serverUp();
        }
        // The retry is clicked after the server is back, and the first article's title must then
        // appear in the same list view.
        findText(list, retry).performClick();
        waitUntil(() -> findText(list, TITLE_101) != null);
    }
}

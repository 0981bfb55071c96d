/*
 * Robolectric tests of the home list in MainActivity, checked against the same home data fetched
 * in Arabic from the test API server. setUp fetches that data, launches the activity and waits
 * until the list has an adapter and rows. The tests check the row order and contents: featured
 * slider, match pager, squad button, then the news. They also check that tapping a news row starts
 * NewsActivity with the whole list and that row's index, and that the squad button opens the squad
 * section.
 */
package ma.snrt.oussoud;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.HomeResponse;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.NewsActivity;
import ma.snrt.oussoud.ui.fragment.squad.SquadFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;
    private RecyclerView recycler;
    private HomeResponse.Home home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Fetched before launch so the expected values come from the same server data the screen
        // loads.
        home = RestClient.getApi().getHome("ar").execute().body().getData();
        main = TestSupport.launch(MainActivity.class, new Intent());
        recycler = main.findViewById(R.id.recycler);
        // The list loads asynchronously; without this wait the recycler would still be empty.
        TestSupport.waitUntil(() -> recycler.getAdapter() != null && recycler.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void homeShowsSliderMatchesSquadAndNewsAndARowOpensTheNewsAtItsIndex() throws Exception {
        View decor = main.getWindow().getDecorView();
        // In Arabic the slider starts on its last page.
        List<News> featured = home.getFeatured();
        assertNotNull(TestSupport.findText(main.findViewById(R.id.viewpager), featured.get(featured.size() - 1).getTitle()));
        ViewPager matches = main.findViewById(R.id.match_viewpager);
        assertEquals(home.getMatches().size(), matches.getAdapter().getCount());
        Match playing = home.getMatches().get(0);
        // Finds the opponent's name inside the pager; the loop below climbs from it to the pager's
        // direct child, that match's card.
        View card = TestSupport.findText(matches, playing.getOpponent());
        while (card.getParent() != matches) card = (View) card.getParent();
        // A home match in Arabic: Morocco on the right, its score drawn on the right.
        assertEquals(playing.getScoreB() + " - " + playing.getScoreA(), MatchDetailTest.drawnScore(card));
        assertTrue(main.findViewById(R.id.team_btn).isShown());
        // News rows begin after the three fixed rows, and scrolling to position 3 lets the first
        // news title be laid out.
        recycler.scrollToPosition(3);
        TestSupport.waitUntil(() -> TestSupport.findText(decor, home.getNews().get(0).getTitle()) != null);

        recycler.scrollToPosition(5);
        TestSupport.waitUntil(() -> recycler.findViewHolderForAdapterPosition(5) != null);
        // Row 5 is the third news row, so the intent must carry index 2.
        recycler.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("index", -1));
        // The whole news list travels in the intent, wrapped by Parceler, not only the tapped
        // item.
        List<News> list = Parcels.unwrap(next.getParcelableExtra("news"));
        assertEquals(home.getNews().size(), list.size());
        assertEquals(home.getNews().get(2).getId(), list.get(2).getId());
    }

    @Test
    public void adapterRowsAreSliderMatchesSquadHeaderThenNewsFromTheSecond() {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<News> news = home.getNews();
        // Three fixed rows come before the news; for example, 10 news give 13 rows.
        assertEquals(news.size() + 3, adapter.getItemCount());
        assertNotNull(bind(adapter, 0).findViewById(R.id.viewpager));
        assertNotNull(bind(adapter, 1).findViewById(R.id.match_viewpager));
        assertNotNull(bind(adapter, 2).findViewById(R.id.team_btn));
        // Every row is bound apart from the screen through bind, so all rows are checked without
        // scrolling.
        for (int row = 3; row < adapter.getItemCount(); row++) {
            int index = row == 3 ? 0 : row - 3;
            TextView title = bind(adapter, row).findViewById(R.id.news_title);
            assertEquals("row " + row, news.get(index).getTitle(), title.getText().toString());
        }
    }

    @Test
    public void squadButtonOpensTheSquadSectionWithItsTitle() throws Exception {
        // The button switches sections inside MainActivity instead of starting an activity.
        main.findViewById(R.id.team_btn).performClick();
        TestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SquadFragment);
        assertEquals(main.getString(R.string.squad).toUpperCase(), main.getTitle().toString());
    }

    @SuppressWarnings("unchecked")
    private View bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}

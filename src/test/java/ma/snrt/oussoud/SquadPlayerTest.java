/*
 * Robolectric test of the squad list and the player pager it opens, against the test API server.
 * The list's second row opens the player screen at that same page, which shows the player's
 * profile and the news he is tagged in; other pages show a player tagged in nothing, and one
 * tagged in a video and an article, each opening its own screen. It ends by paging back to a page
 * that had left the pager's retained range.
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ma.snrt.oussoud.adapter.player.PlayerPagerAdapter;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.NewsActivity;
import ma.snrt.oussoud.ui.activity.PlayerActivity;
import ma.snrt.oussoud.ui.activity.VideoActivity;
import ma.snrt.oussoud.ui.fragment.PlayerFragment;

import static ma.snrt.oussoud.TestSupport.findText;
import static ma.snrt.oussoud.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SquadPlayerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    /**
     * Returns the view of the fragment the adapter gives for that position; the final wait checks
     * it for null before reading it.
     */
    private static View page(ViewPager pager, int index) {
        return ((PlayerPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void theSquadListOpensThePlayerWithHisProfileAndNews() throws Exception {
        // From api-data.json (ar), squad equipeA: player 402 is tagged in news 105, 403 in none.
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        final RecyclerView list = TestSupport.pickDrawerItem(main, R.id.nav_squad).getView().findViewById(R.id.recycler);
        // The squad arrives from the server, so the test waits until row 1 has been bound.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(row.isShown());
        // Only checks that the name is contained, so the row may show more around it.
        assertTrue(((TextView) row.findViewById(R.id.player_name)).getText().toString().contains("حمزة بناني"));
        assertEquals("مدافع", ((TextView) row.findViewById(R.id.player_position)).getText().toString());

        row.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        PlayerActivity player = TestSupport.launch(PlayerActivity.class, opened);
        final ViewPager pager = player.findViewById(R.id.player_pager);
        // The pager opens at the tapped row's position, so its pages follow the order of the squad
        // list.
        assertEquals(1, pager.getCurrentItem());
        final View profile = page(pager, 1);
        assertNotNull(findText(profile, "1998-09-03"));
        // Weight and height are shown as the number, a space and the unit string.
        assertNotNull(findText(profile, "74 " + player.getString(R.string.kg)));
        assertNotNull(findText(profile, "181 " + player.getString(R.string.cm)));
        assertNotNull(findText(profile, "الرجاء الرياضي"));
        assertNotNull(findText(profile, "المغرب"));
        assertEquals("15", ((TextView) profile.findViewById(R.id.player_match_won)).getText().toString());
        assertEquals("4", ((TextView) profile.findViewById(R.id.player_match_lost)).getText().toString());
        // The player's news loads after his profile, so the test waits for the tagged article's
        // title.
        waitUntil(() -> findText(profile, "لائحة اللاعبين المدعوين لشهر يونيو") != null);
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.recycler)).getAdapter().getItemCount());

        pager.setCurrentItem(2, false);
        // Page 2 is player 403, tagged in no news, so the news section is hidden while the rest of
        // his profile still shows.
        waitUntil(() -> page(pager, 2).findViewById(R.id.player_news).getVisibility() == View.GONE);
        assertNotNull(findText(page(pager, 2), "1997-01-20"));

        // Player 406 is tagged in video 201 and article 104: a video opens the player, an article the reader.
        pager.setCurrentItem(5, false);
        // Page 5 is player 406.
        final RecyclerView news = page(pager, 5).findViewById(R.id.recycler);
        // Waits until the adapter is set and both tagged items have a row.
        waitUntil(() -> news.getAdapter() != null && news.getChildCount() == 2);
        String[] screens = {VideoActivity.class.getName(), NewsActivity.class.getName()};
        for (int i = 0; i < 2; i++) {
            // Row 0 is the video and row 1 the article, matching the screens expected in that
            // order.
            news.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }

        // Pages that left the retained range are released, and come back when paged to again.
        assertTrue(TestSupport.count(player.getSupportFragmentManager(), PlayerFragment.class) <= 3);
        // Page 1 left the retained range while the test was on page 5, so it has to be built again
        // before its profile shows.
        pager.setCurrentItem(1, false);
        waitUntil(() -> page(pager, 1) != null && findText(page(pager, 1), "1998-09-03") != null);
    }
}

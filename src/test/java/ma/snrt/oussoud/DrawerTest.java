/*
 * Robolectric tests of MainActivity's navigation drawer and toolbar menu, each run against the
 * test API server from TestSupport. Picking a section replaces the fragment in the container, sets
 * the upper-case title and checks the drawer item; back returns home, and back at home asks before
 * closing. Other tests check that returning home leaves one HomeFragment and an empty back stack,
 * even after recreation. They also check that leaving a section before its data arrives is
 * harmless whether the server answers or is down, and that the toolbar items open search and the
 * squad.
 */
package ma.snrt.oussoud;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.SearchActivity;
import ma.snrt.oussoud.ui.fragment.HomeFragment;
import ma.snrt.oussoud.ui.fragment.news.NewsFragment;
import ma.snrt.oussoud.ui.fragment.squad.SquadFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private MainActivity main;
    private NavigationView nav;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        main = TestSupport.launch(MainActivity.class, new Intent());
        nav = main.findViewById(R.id.nav_view);
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    /**
     * The fragment now in the main container, or null when none is there.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void drawerItemOpensItsSectionBackReturnsHomeAndBackAtHomeAsksToClose() throws Exception {
        // Fetched straight from the server, so the test knows which title the news list must show.
        String first = RestClient.getApi().getNews("ar").execute().body().getData().get(0).getTitle();
        // The user picks the item from the open drawer.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Calls the activity's listener directly instead of tapping the menu.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_news));
        // Waits for the fragment, its view and the fetched title together, because the list fills
        // asynchronously.
        TestSupport.waitUntil(() -> shown() instanceof NewsFragment && shown().getView() != null
                && TestSupport.findText(shown().getView(), first) != null);
        assertEquals(main.getString(R.string.news).toUpperCase(), main.getTitle().toString());
        assertTrue(nav.getMenu().findItem(R.id.nav_news).isChecked());

        // The app closes the drawer; its animation is run frame by frame here.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            // Each step advances the main looper by 20 ms and lets the drawer move; 100 steps
            // allow at most 2 s of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Pressed only after the drawer is closed; it must then bring back the home section.
        main.onBackPressed();
        TestSupport.waitUntil(() -> shown() instanceof HomeFragment);
        assertEquals(main.getString(R.string.app_name).toUpperCase(), main.getTitle().toString());
        assertTrue(nav.getMenu().findItem(R.id.nav_home).isChecked());

        // A second back at home shows a confirmation dialog; the activity finishes only once its
        // positive button is clicked.
        main.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.close_app), dialog.getContentView().getText().toString());
        assertFalse(main.isFinishing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePickedFromASectionTakesItsPlaceAndARotationKeepsOneHome() throws Exception {
        TestSupport.pickDrawerItem(main, R.id.nav_news);
        assertTrue(TestSupport.pickDrawerItem(main, R.id.nav_home) instanceof HomeFragment);
        // Counts fragments by class in the manager: the news section must be gone, not kept behind
        // home.
        assertEquals(1, TestSupport.count(main.getSupportFragmentManager(), HomeFragment.class));
        assertEquals(0, TestSupport.count(main.getSupportFragmentManager(), NewsFragment.class));
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());

        // Recreation restores fragments from saved state, and the count shows home was not added a
        // second time.
        MainActivity rotated = TestSupport.recreate(main);
        assertEquals(1, TestSupport.count(rotated.getSupportFragmentManager(), HomeFragment.class));
    }

    @Test
    public void aSectionLeftBeforeItsReplyComesDropsTheReplyOrTheFailure() throws Exception {
        // The sections that load their data from the server.
        int[] sections = {R.id.nav_news, R.id.nav_squad, R.id.nav_video, R.id.nav_game};
        for (int section : sections) {
            TestSupport.leaveBeforeReply(main, section);
        }
        // With the server down each request fails, so the second pass covers a failure arriving
        // after the section is left; serverUp in finally brings it back even if a check fails.
        TestSupport.serverDown();
        try {
            for (int section : sections) {
                TestSupport.leaveBeforeReply(main, section);
            }
        } finally {
            TestSupport.serverUp();
        }
    }

    @Test
    public void searchMenuOpensSearchAndTeamMenuOpensTheSquad() throws Exception {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar menu is built after launch, so the test waits until the search item exists.
        TestSupport.waitUntil(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_search));
        // Search starts a separate activity, read from Robolectric's record.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        // The team item stays in MainActivity and puts the squad fragment in the container.
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_team));
        TestSupport.waitUntil(() -> shown() instanceof SquadFragment);
        assertEquals(main.getString(R.string.squad).toUpperCase(), main.getTitle().toString());
        assertTrue(nav.getMenu().findItem(R.id.nav_squad).isChecked());
    }
}

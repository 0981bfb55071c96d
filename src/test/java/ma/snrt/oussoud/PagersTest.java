/*
 * Robolectric tests of the three tabbed pager fragments for squad, news and videos. openPager
 * hosts each one in a fresh MainActivity. It checks that the tab titles match a string array in
 * order, that the first page is current, and that the first page is a child fragment of the pager.
 * It then returns that page's view so the test can wait for content from the server's Arabic data.
 */
package ma.snrt.oussoud;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.fragment.news.NewsPagerFragment;
import ma.snrt.oussoud.ui.fragment.squad.SquadPagerFragment;
import ma.snrt.oussoud.ui.fragment.video.VideoPagerFragment;

import static ma.snrt.oussoud.TestSupport.findText;
import static ma.snrt.oussoud.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PagersTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    /** Hosts the pager in a new MainActivity's container, checks its tabs and returns its first page. */
    private static View openPager(Fragment pagerFragment, int titles) throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        // commitNow makes the pager's view exist immediately, so its tabs can be read right away.
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, pagerFragment).commitNow();
        String[] expected = main.getResources().getStringArray(titles);
        TabLayout tabs = pagerFragment.getView().findViewById(R.id.tablayout);
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], tabs.getTabAt(i).getText().toString());
        }
        // All three pager fragments are looked up under the same squad_pager id.
        ViewPager pager = pagerFragment.getView().findViewById(R.id.squad_pager);
        assertEquals(0, pager.getCurrentItem());
        // The fragment for position 0 is asked of the adapter. The check below then requires that
        // this is the instance actually hosted in the pager's child manager.
        final Fragment first = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        waitUntil(() -> first.getView() != null);
        assertTrue(pagerFragment.getChildFragmentManager().getFragments().contains(first));
        return first.getView();
    }

    @Test
    public void eachTabPagerShowsItsTabsAndItsFirstPage() throws Exception {
        // The first pages' texts are from api-data.json (ar): squad equipeA, newest article and video.
        final RecyclerView squad = openPager(SquadPagerFragment.newInstance(), R.array.teams).findViewById(R.id.recycler);
        waitUntil(() -> squad.findViewHolderForAdapterPosition(0) != null && ((TextView) squad
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_name)).getText()
                .toString().contains("يوسف العمراني"));
        // The news and video pagers both take their tab titles from the positions array. Each
        // first page must show its newest item's title.
        final View news = openPager(NewsPagerFragment.newInstance(), R.array.positions);
        waitUntil(() -> findText(news, "المنتخب الوطني يستعد لمواجهة السنغال") != null);
        final View videos = openPager(VideoPagerFragment.newInstance(), R.array.positions);
        waitUntil(() -> findText(videos, "حصة تدريبية للأسود بالرباط") != null);
    }
}

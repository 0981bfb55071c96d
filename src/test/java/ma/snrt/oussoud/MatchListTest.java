/*
 * Robolectric tests of the matches list reached from MainActivity's drawer. They cover section
 * order, tapping a row to open MatchActivity with the parceled match, score order by language and
 * side, and logo placeholders on reused rows. The match and drawnScore helpers from
 * MatchDetailTest are reused, so list rows and the detail header are held to the same score rules.
 * setUp starts the test server and tearDown closes everything after each test.
 */
package ma.snrt.oussoud;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ma.snrt.oussoud.adapter.MatchAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.MatchData;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.model.MatchSection;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.MatchActivity;
import ma.snrt.oussoud.ui.fragment.MatchFragment;
import ma.snrt.oussoud.utils.LocaleManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MatchListTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    /** Opens the matches section from the drawer, as the user does, and returns its list once loaded. */
    private static RecyclerView openMatches(MainActivity main) throws Exception {
        // The matches section is opened through the drawer item, the same path a user takes, and
        // the fragment shown must be a MatchFragment.
        Fragment section = TestSupport.pickDrawerItem(main, R.id.nav_maches);
        assertTrue(section instanceof MatchFragment);
        RecyclerView list = section.getView().findViewById(R.id.recycler);
        TestSupport.waitUntil(() -> list.isShown() && list.getChildCount() > 0);
        return list;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // The search climbs from the matching text view through its parents until it reaches the
        // list's direct child, which is the row's item view.
        View row = TestSupport.findText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    @Test
    public void showsTheSectionsInOrderAndATapOpensTheMatch() throws Exception {
        MatchData data = RestClient.getApi().getMatches("ar").execute().body().getData();
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        RecyclerView list = openMatches(main);
        // The expected flat sequence is each section title followed by its opponents: playing,
        // then fixture, then played.
        int[] titles = {R.string.matches_playing, R.string.matches_fixture, R.string.matches_played};
        List<List<Match>> sections = Arrays.<List<Match>>asList(data.getPlaying(), data.getFixture(), data.getPlayed());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shown.add(main.getString(titles[i]));
            for (Match match : sections.get(i)) shown.add(match.getOpponent());
        }
        for (int i = 0; i < shown.size(); i++) {
            // The text doubles as the failure message. Each title or opponent must sit at exactly
            // its index, so section headers take positions of their own. This relies on each
            // opponent name appearing once in the list.
            assertEquals(shown.get(i), i, list.getChildAdapterPosition(row(list, shown.get(i))));
        }

        // A home match: the opponent's flag, from the server, on side B.
        ImageView flag = row(list, data.getPlaying().get(0).getOpponent()).findViewById(R.id.teamB_logo);
        TestSupport.waitUntil(() -> flag.getDrawable() != null);

        Match fixture = data.getFixture().get(0);
        row(list, fixture.getOpponent()).performClick();
        // Robolectric records the started intent instead of launching it, so its target and extra
        // can be inspected.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row sends the whole parceled match, and it must be the fixture's match.
        assertEquals(fixture.getId(), ((Match) Parcels.unwrap(next.getParcelableExtra("MATCH_DETAIL"))).getId());
    }

    private static String result(RecyclerView list, int position) {
        // The position is an adapter position, so row 0 is the section header.
        return MatchDetailTest.drawnScore(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void rowsOrderTheScoreByLanguageAndSideAndHideAFixtureResult() throws Exception {
        Match home = MatchDetailTest.match("305");
        String a = home.getScoreA();
        String b = home.getScoreB();
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        RecyclerView list = openMatches(main);
        // The new adapter holds one untitled section with four matches: home, its away copy, 303
        // and 302. The header takes position 0, so these matches are at positions 1 to 4.
        list.setAdapter(new MatchAdapter(main, Arrays.asList(new MatchSection("", new ArrayList<>(Arrays.asList(home,
                TestSupport.with(home, "local", "0"), MatchDetailTest.match("303"), MatchDetailTest.match("302")))))));
        // The test waits until the last match row has been laid out before reading any score.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(4) != null);
        // In Arabic the home match reads B - A and the away copy reads A - B. Matches 303 and 302
        // show no score.
        assertEquals(b + " - " + a, result(list, 1));
        assertEquals(a + " - " + b, result(list, 2));
        assertNull(result(list, 3));
        assertNull(result(list, 4));

        // A recycled row for a match without the opponent's logo shows the placeholder on his side.
        MatchAdapter.MatchHolder row = ((MatchAdapter) list.getAdapter()).onCreateChildViewHolder(list, 0);
        Match away = TestSupport.with(home, "local", "0");
        ((MatchAdapter) list.getAdapter()).onBindChildViewHolder(row, 0, 0, away);
        ((MatchAdapter) list.getAdapter()).onBindChildViewHolder(row, 0, 0, TestSupport.with(home, "logo", null));
        assertEquals(R.drawable.placeholder, TestSupport.resource(row.itemView.findViewById(R.id.teamB_logo)));
        ((MatchAdapter) list.getAdapter()).onBindChildViewHolder(row, 0, 0, home);
        ((MatchAdapter) list.getAdapter()).onBindChildViewHolder(row, 0, 0, TestSupport.with(away, "logo", null));
        assertEquals(R.drawable.placeholder, TestSupport.resource(row.itemView.findViewById(R.id.teamA_logo)));

        // The locale change only shows after the adapter rebinds, which is why
        // notifyDataSetChanged and the wait follow it. French flips both orders.
        LocaleManager.setNewLocale(main, "fr");
        list.getAdapter().notifyDataSetChanged();
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(a + " - " + b, result(list, 1));
        assertEquals(b + " - " + a, result(list, 2));
    }
}

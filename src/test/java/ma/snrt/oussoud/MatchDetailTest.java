/*
 * Robolectric tests of the match detail screen: its header, its score order, the line-up tab, the
 * events timeline, and its empty and error states. Each test fetches match data through
 * RestClient, the same API the app uses, from the server that setUp starts. It then opens
 * MatchActivity either with the match parceled under "MATCH_DETAIL" or with only an "id" extra,
 * and reads views from the window's decor view. The text and drawnScore helpers return null for
 * hidden views, so one assertion checks both visibility and content. Expected line-up rows are
 * rebuilt from the match's own JSON by pair, so order checks follow the server data rather than
 * literals.
 */
package ma.snrt.oussoud;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ma.snrt.oussoud.adapter.match.FormationAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.model.Event;
import ma.snrt.oussoud.model.Formation;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.ui.activity.MatchActivity;
import ma.snrt.oussoud.ui.fragment.match.FormationFragment;
import ma.snrt.oussoud.ui.fragment.match.OverviewFragment;
import ma.snrt.oussoud.utils.LocaleManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp-tall screen lets the lists lay out many rows at once, and row() depends on that,
 * because findViewHolderForAdapterPosition returns null for a row that is not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MatchDetailTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    /** The match as the app gets it from match/by_id. */
    static Match match(String id) throws IOException {
        // The request is synchronous and asks for the "ar" language, so every expected value in
        // this class is the Arabic variant of the data.
        return RestClient.getApi().getMatch(id, "ar").execute().body().getData();
    }

    /** Opens the match screen as MatchAdapter does. */
    static MatchActivity open(Match match) {
        // Parceler wraps the match under the same "MATCH_DETAIL" key that MatchListTest checks the
        // list sends when a row is tapped.
        return TestSupport.launch(MatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MatchActivity.class).putExtra("MATCH_DETAIL", Parcels.wrap(match)));
    }

    /** The text of the view, or null when it is not shown. */
    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // isShown is false when the view or any of its ancestors is not visible, so a hidden field
        // yields null instead of its stale text.
        return view.isShown() ? view.getText().toString() : null;
    }

    /** The score of the view as drawn, read from left to right, or null when it is not shown. */
    static String drawnScore(View root) {
        TextView view = root.findViewById(R.id.match_result);
        if (!view.isShown()) return null;
        // The text is split on single spaces. For example, "2 - 1" becomes ["2", "-", "1"].
        List<String> parts = Arrays.asList(view.getText().toString().split(" "));
        // In a right-to-left paragraph the first token is drawn rightmost, so reversing the list
        // gives the visual left-to-right order: "2 - 1" drawn RTL reads as "1 - 2". getLayout is
        // only set once the view has been laid out.
        if (view.getLayout().getParagraphDirection(0) == Layout.DIR_RIGHT_TO_LEFT) Collections.reverse(parts);
        return TextUtils.join(" ", parts);
    }

    private static View row(RecyclerView list, int position) {
        // This returns the row's root view. It throws if that position has no laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Selects a tab and returns its page. */
    private static View page(MatchActivity activity, int index, Class<? extends Fragment> type) {
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(index).select();
        // The tab is selected before the search. The last fragment of the requested type in the
        // activity's manager wins, and the result stays null when there is none.
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) page = fragment.getView();
        }
        return page;
    }

    /** Selects a tab and returns the list of its page once it shows rows. */
    private static RecyclerView tab(MatchActivity activity, int index, Class<? extends Fragment> type) throws Exception {
        RecyclerView list = page(activity, index, type).findViewById(R.id.recycler);
        // The rows arrive asynchronously, so this waits until the list is visible and holds at
        // least one child.
        TestSupport.waitUntil(() -> list.isShown() && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void showsTheHeaderTheLineUpInPairsAndTheEvents() throws Exception {
        // Match 301 is used here as a home match: Morocco's label is on side A and the opponent is
        // on side B.
        Match match = match("301");
        List<Event> events = RestClient.getApi().getEvents("301").execute().body().getData();
        MatchActivity activity = open(match);
        View root = activity.getWindow().getDecorView();

        assertEquals(activity.getString(R.string.morocco), text(root, R.id.teamA_name));
        assertEquals(match.getOpponent(), text(root, R.id.teamB_name));
        ImageView flag = activity.findViewById(R.id.teamB_logo);
        // The opponent's flag loads asynchronously, so the test waits for a drawable before the
        // other checks.
        TestSupport.waitUntil(() -> flag.getDrawable() != null);
        assertNotNull(text(root, R.id.match_result));
        assertEquals(match.getTime(), text(root, R.id.match_date));
        assertTrue(activity.findViewById(R.id.ic_live).isShown());
        assertEquals(match.getPitch(), text(root, R.id.match_pitch));
        // Only containment is checked for the city, commentator and channel, because the shown
        // text may hold more than the raw value.
        assertTrue(text(root, R.id.match_city).contains(match.getCity()));
        assertTrue(text(root, R.id.commentator).contains(match.getCommentator()));
        assertTrue(text(root, R.id.channel).contains(match.getChannel()));
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Tab 0 is the line-up and tab 1 is the overview. The later calls to tab() depend on this
        // order.
        assertEquals(activity.getString(R.string.formation), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.overview), tabs.getTabAt(1).getText().toString());

        RecyclerView lineUp = tab(activity, 0, FormationFragment.class);
        // Row 0 is the line-up header (see checkLineUp), so rows 1 and 2 are the first pair: side
        // A's first starter and side B's first starter.
        View left = row(lineUp, 1);
        View right = row(lineUp, 2);
        List<String> pairs = new ArrayList<>();
        pair(pairs, match.getFormationA(), match.getFormationB());
        assertEquals(pairs.subList(0, 2), Arrays.asList(text(left, R.id.lineup_player), text(right, R.id.lineup_player)));
        // Equal tops and different lefts mean the two names of a pair are drawn side by side on
        // one line, not stacked.
        assertEquals(left.getTop(), right.getTop());
        assertTrue(left.getLeft() != right.getLeft());

        RecyclerView timeline = tab(activity, 1, OverviewFragment.class);
        for (Event event : events) {
            // The check only needs each event's localized name to appear somewhere in the
            // timeline, so it does not depend on the row order.
            assertNotNull(TestSupport.findText(timeline, event.getName(activity)));
        }
    }

    @Test
    public void openedByIdShowsTheErrorWhileTheServerIsDownAndRetryLoadsTheMatch() throws Exception {
        // The match is fetched while the server is still up, so its id and opponent are known
        // before the outage.
        Match match = match("304");
        MatchActivity activity;
        TextView retry;
        // The try/finally puts the server back even if a wait or assertion fails, so the retry and
        // later tests see a working server.
        TestSupport.serverDown();
        try {
            // Without a parceled match, the activity can only load the match through the "id"
            // extra.
            activity = TestSupport.launch(MatchActivity.class, new Intent().putExtra("id", match.getId()));
            View root = activity.getWindow().getDecorView();
            TestSupport.waitUntil(() -> TestSupport.findText(root, activity.getString(R.string.no_connection)) != null);
            retry = TestSupport.findText(root, activity.getString(R.string.try_again));
            // The retry control must be a Button that holds the try_again text, not just a label.
            assertTrue(retry instanceof Button);
        } finally {
            TestSupport.serverUp();
        }
        // The click happens after serverUp, so this reload is the one expected to succeed.
        retry.performClick();
        View root = activity.getWindow().getDecorView();
        // Match 304 is an away match, so the opponent is on side A and Morocco on side B, the
        // reverse of match 301.
        TestSupport.waitUntil(() -> match.getOpponent().equals(text(root, R.id.teamA_name)));
        assertEquals(activity.getString(R.string.morocco), text(root, R.id.teamB_name));
    }

    private static String result(Match match) {
        // Each call opens a fresh activity and returns its drawn score, or null when the score
        // view is hidden.
        return drawnScore(open(match).getWindow().getDecorView());
    }

    @Test
    public void headerOrdersTheScoreByLanguageAndSideAndHidesAFixtureResult() throws Exception {
        Match home = match("305");
        // This is a copy of the home match with "local" set to "0", which makes it away while the
        // scores stay the same.
        Match away = TestSupport.with(home, "local", "0");
        String a = home.getScoreA();
        String b = home.getScoreB();
        // In Arabic the home match draws B before A. With scoreA "2" and scoreB "1" it reads "1 -
        // 2" from left to right, and the away copy reads "2 - 1".
        assertEquals(b + " - " + a, result(home));
        assertEquals(a + " - " + b, result(away));
        // Matches 303 and 302 must show no score at all, so the score view is hidden for them.
        assertNull(result(match("303")));
        assertNull(result(match("302")));
        // After the switch to French both orders flip: home now reads A before B.
        LocaleManager.setNewLocale(RuntimeEnvironment.getApplication(), "fr");
        assertEquals(a + " - " + b, result(home));
        assertEquals(b + " - " + a, result(away));
    }

    @Test
    public void lineUpPutsTheHomeSideFirstAndTheSubstitutesAfterTheStarters() throws Exception {
        Match home = match("305");
        Match away = match("304");
        // For a home match side A's starters and substitutes come first in each pair.
        checkLineUp(home, home.getFormationA(), home.getFormationB(), home.getSubstituteA(), home.getSubstituteB());
        // Ten starters on one side: ten pairs, then the substitutes.
        JsonArray ten = RestClient.getGson().fromJson(home.getFormationA(), JsonArray.class);
        // Dropping the eleventh starter leaves ten against eleven. pair stops at the shorter side,
        // so only ten starter pairs are expected and B's extra starter is not shown.
        ten.remove(10);
        checkLineUp(TestSupport.with(home, "formation_a", ten.toString()), ten.toString(), home.getFormationB(),
                home.getSubstituteA(), home.getSubstituteB());
        // For away match 304 the order flips: side B's players lead each pair. The activity is
        // kept for the adapter check below.
        MatchActivity activity = checkLineUp(away, away.getFormationB(), away.getFormationA(),
                away.getSubstituteB(), away.getSubstituteA());

        // Eleven pairs and no substitutes: no substitutes header.
        ArrayList<Formation> starters = new ArrayList<>(Collections.nCopies(22, new Formation()));
        FormationAdapter noSubstitutes = new FormationAdapter(activity, starters, new ArrayList<Formation>(), away);
        // The count is one top header plus 22 starters. An empty substitutes list adds no
        // substitutes header.
        assertEquals(23, noSubstitutes.getItemCount());
        // The last position is a player row, which confirms that no substitutes header was
        // appended.
        assertEquals(FormationAdapter.BODY_ITEM, noSubstitutes.getItemViewType(22));
    }

    /** Adds the names of the two line-ups (JSON as the server sends them), paired. */
    private static void pair(List<String> rows, String first, String second) {
        // The same Gson instance that RestClient holds turns each JSON array into Formation
        // objects.
        Formation[] a = RestClient.getGson().fromJson(first, Formation[].class);
        Formation[] b = RestClient.getGson().fromJson(second, Formation[].class);
        // Names are interleaved as a0, b0, a1, b1, ... up to the shorter array. Arrays of 11 and
        // 10 give 20 names, and an empty array gives none.
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            rows.add(a[i].getNameAr());
            rows.add(b[i].getNameAr());
        }
    }

    private static MatchActivity checkLineUp(Match match, String first, String second, String subsFirst,
                                             String subsSecond) throws Exception {
        // The expected rows mirror the adapter's positions: null marks the top header, then the
        // starter pairs, then null for the substitutes header, then the substitute pairs. With 11
        // starter pairs and 7 substitute pairs that is 1 + 22 + 1 + 14 = 38 rows.
        List<String> rows = new ArrayList<>();
        rows.add(null);
        pair(rows, first, second);
        rows.add(null);
        pair(rows, subsFirst, subsSecond);
        MatchActivity activity = open(match);
        RecyclerView list = tab(activity, 0, FormationFragment.class);
        FormationAdapter adapter = (FormationAdapter) list.getAdapter();
        assertEquals(rows.size(), adapter.getItemCount());
        assertEquals(FormationAdapter.HEADER_ITEM, adapter.getItemViewType(0));
        // The last null is the substitutes header, because the first null is at position 0.
        int header = rows.lastIndexOf(null);
        assertEquals(FormationAdapter.SUBSTITUTION_ITEM, adapter.getItemViewType(header));
        // The substitutes header row is itself a TextView showing the substitutes string.
        assertEquals(activity.getString(R.string.substitutes), ((TextView) row(list, header)).getText().toString());
        // The loop starts at 1 because position 0, the top header, was checked separately. Every
        // other non-header row must show its expected Arabic name.
        for (int i = 1; i < rows.size(); i++) {
            if (i != header) {
                assertEquals(FormationAdapter.BODY_ITEM, adapter.getItemViewType(i));
                assertEquals(rows.get(i), text(row(list, i), R.id.lineup_player));
            }
        }
        return activity;
    }

    private static void checkEvent(View row, boolean left, int icon, String name) {
        // The unused side is INVISIBLE, not GONE, so it keeps its space while only the event's own
        // side is visible.
        assertEquals(View.VISIBLE, row.findViewById(left ? R.id.left_layout : R.id.right_layout).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(left ? R.id.right_layout : R.id.left_layout).getVisibility());
        ImageView image = row.findViewById(left ? R.id.image_left : R.id.image_right);
        // The drawable is identified by the resource it was created from, through Robolectric's
        // shadow.
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(name, text(row, left ? R.id.title_left : R.id.title_right));
    }

    @Test
    public void eventsSitOnTheSideOfTheirTeamBetweenKickOffAndFullTime() throws Exception {
        // Home match: Morocco's events on the left.
        List<Event> events = RestClient.getApi().getEvents("305").execute().body().getData();
        MatchActivity activity = open(match("305"));
        RecyclerView list = tab(activity, 1, OverviewFragment.class);
        // Row 0 is the kick-off label and the last row is full time, so event i sits at row i + 1.
        assertEquals(activity.getString(R.string.kick_off), ((TextView) row(list, 0)).getText().toString());
        assertEquals(activity.getString(R.string.full_time), ((TextView) row(list, events.size() + 1)).getText().toString());
        // For home match 305, events 0 and 1 (both goals) fall on opposite sides, and event 3, a
        // yellow card, is on the right at row 4.
        checkEvent(row(list, 1), true, R.drawable.goal_normal, events.get(0).getName(activity));
        checkEvent(row(list, 2), false, R.drawable.goal_normal, events.get(1).getName(activity));
        checkEvent(row(list, 4), false, R.drawable.yellow_card, events.get(3).getName(activity));

        // Away match: Morocco's events on the right.
        events = RestClient.getApi().getEvents("304").execute().body().getData();
        activity = open(match("304"));
        list = tab(activity, 1, OverviewFragment.class);
        // For away match 304 the sides follow the teams: event 0 at row 1 is on the left, and the
        // red card at row 5, event 4, is on the left too.
        checkEvent(row(list, 1), true, R.drawable.goal_normal, events.get(0).getName(activity));
        checkEvent(row(list, 3), false, R.drawable.yellow_card, events.get(2).getName(activity));
        checkEvent(row(list, 5), true, R.drawable.red_card, events.get(4).getName(activity));
    }

    @Test
    public void anUnknownMatchAndAFixtureWithoutEventsShowTheEmptyState() throws Exception {
        MatchActivity activity = open(match("302"));
        String empty = activity.getString(R.string.empty_content);
        // The line-up page must already show the empty text without waiting, while the overview
        // page is waited on because its events load asynchronously.
        assertNotNull(TestSupport.findText(page(activity, 0, FormationFragment.class), empty));
        View page = page(activity, 1, OverviewFragment.class);
        TestSupport.waitUntil(() -> TestSupport.findText(page, empty) != null);

        // Closed before the reply comes: the reply is dropped.
        OverviewFragment closed = OverviewFragment.newInstance(true, "302");
        // commitNow is used for both the add and the remove, so the fragment is gone before any
        // reply is delivered. The check passes if the late reply arrives without an error.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, closed).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(closed).commitNow();
        TestSupport.letRepliesArrive();

        OverviewFragment unknown = OverviewFragment.newInstance(true, "999");
        // This is a plain commit, so the wait also covers the fragment's view not existing yet.
        // Unknown id 999 must end in the empty state.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, unknown).commit();
        TestSupport.waitUntil(() -> unknown.getView() != null && TestSupport.findText(unknown.getView(), empty) != null);
    }
}

/*
 * Robolectric tests of where the live control leads. The url of the server's match 301 opens
 * LiveActivity, while a web page address opens WebActivity with the live title. The same rule is
 * checked from the match detail screen and from the live icon in the home match pager. Matches and
 * screens come from MatchDetailTest and TestSupport helpers, backed by the test server that
 * TestSupport starts before each test and closes after it.
 */
package ma.snrt.oussoud;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import ma.snrt.oussoud.adapter.HomeAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.HomeResponse;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.LiveActivity;
import ma.snrt.oussoud.ui.activity.MatchActivity;
import ma.snrt.oussoud.ui.activity.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test here runs on a 2000dp-tall screen, set by the qualifier below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LiveTest {

    /**
     * Used as a match url that must open in WebActivity.
     */
    private static final String WEB_STREAM = "https://live.example.com/oussoud/live";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    /**
     * Clicks the control and reads the activity started from `from`, checking its class and "path"
     * extra; a web screen must also receive the live title in "web". The intent is returned so a
     * caller can launch it.
     */
    private static Intent assertOpens(Activity from, View control, Class<?> screen, String path) {
        control.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("path"));
        if (screen == WebActivity.class) {
            assertEquals(from.getString(R.string.live), next.getStringExtra("web"));
        }
        return next;
    }

    @Test
    public void theMatchScreenPlaysAnHlsStreamAndOpensAnyOtherAddressOnTheWeb() throws Exception {
        Match live = MatchDetailTest.match("301");
        MatchActivity activity = MatchDetailTest.open(live);
        Intent next = assertOpens(activity, activity.findViewById(R.id.top_layout), LiveActivity.class, live.getUrl());
        LiveActivity player = TestSupport.launch(LiveActivity.class, next);
        // The player screen shows the stream address it was given.
        assertNotNull(TestSupport.findText(player.getWindow().getDecorView(), live.getUrl()));

        // The same match with its url set to the web address, opened in a fresh match screen.
        activity = MatchDetailTest.open(TestSupport.with(live, "url", WEB_STREAM));
        assertOpens(activity, activity.findViewById(R.id.top_layout), WebActivity.class, WEB_STREAM);
    }

    @Test
    public void theHomeMatchPagerLiveIconDoesTheSame() throws Exception {
        Match live = MatchDetailTest.match("301");
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        // The home list fills asynchronously, and the live icon appears only once the match pager
        // is bound.
        TestSupport.waitUntil(() -> main.findViewById(R.id.match_live) != null);
        assertOpens(main, main.findViewById(R.id.match_live), LiveActivity.class, live.getUrl());

        // The same home data with the live match streamed on a web page.
        HomeResponse.Home home = RestClient.getApi().getHome("ar").execute().body().getData();
        ArrayList<Match> matches = home.getMatches();
        matches.set(0, TestSupport.with(live, "url", WEB_STREAM));
        RecyclerView list = main.findViewById(R.id.recycler);
        // A new adapter rebuilds the home rows from the edited data without another server call.
        list.setAdapter(new HomeAdapter(main, home.getFeatured(), home.getNews(), matches, home.getPlayer()));
        TestSupport.waitUntil(() -> main.findViewById(R.id.match_live) != null);
        assertOpens(main, main.findViewById(R.id.match_live), WebActivity.class, WEB_STREAM);
    }
}

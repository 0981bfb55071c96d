/*
 * Robolectric test of the video section against the test API server: the list shows a play icon on
 * its rows, tapping one opens the video screen with that video, and the video screen shows its
 * title and passes the video id to the YouTube view. A video screen opened with only an id extra,
 * as from a push, loads the video itself.
 */
package ma.snrt.oussoud;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.VideoActivity;

import static ma.snrt.oussoud.TestSupport.findText;
import static ma.snrt.oussoud.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    // From api-data.json (ar), newest first: videos 202, 203, 201, at https://youtu.be/<id>.
    private static final String TITLE_203 = "الندوة الصحفية للناخب الوطني";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void theListOpensTheTappedVideoWhichPlaysItsIdAndAPushOpensOneById() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        final View list = TestSupport.pickDrawerItem(main, R.id.nav_video).getView();
        // Both titles come from the server's reply, so the test waits until they are shown.
        waitUntil(() -> findText(list, "حصة تدريبية للأسود بالرباط") != null && findText(list, TITLE_203) != null);

        RecyclerView recycler = list.findViewById(R.id.recycler);
        for (int i = 0; i < 2; i++) {
            // The first two rows, both videos, show the play icon.
            assertEquals(View.VISIBLE, recycler.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.ic_play).getVisibility());
        }
        // Position 1 is video 203, the second newest.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("203", ((News) Parcels.unwrap(opened.getParcelableExtra("video"))).getId());
        // The screen should show the tapped video's title and play its id.
        assertPlays(TestSupport.launch(VideoActivity.class, opened), TITLE_203, "Rb5Wy8KpJ1e");

        // Given only an id, the screen gets video 201 by itself and shows its title and id.
        assertPlays(TestSupport.launch(VideoActivity.class, new Intent().putExtra("id", "201")),
                "أهداف مباراة المغرب وكوت ديفوار", "Xk3m9PqL2vA");
    }

    /** The screen shows the title, and the YouTube stand-in the video id it was given. */
    private static void assertPlays(VideoActivity video, String title, String videoId) throws Exception {
        final View screen = video.getWindow().getDecorView();
        // Both texts arrive after launch, so the check waits for them instead of asserting at
        // once.
        waitUntil(() -> findText(screen, title) != null && findText(screen, "YouTube: " + videoId) != null);
    }
}

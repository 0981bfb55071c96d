/*
 * Robolectric test of the intro on first launch: the intro shows its first title, skipping it
 * opens the main screen and stores the "isIntro" preference, and a later launch of the intro
 * finishes at once and goes straight to the main screen. The preference set by the first launch is
 * what the second launch reads.
 */
package ma.snrt.oussoud;

import android.content.Intent;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.IntroActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void firstLaunchShowsTheIntroAndSkipOpensMainThenLaterLaunchesGoStraightToMain() {
        // TestSupport only creates an activity that finishes in onCreate, so isFinishing tells
        // whether the intro sent the user on.
        IntroActivity intro = TestSupport.launch(IntroActivity.class, new Intent());
        assertFalse(intro.isFinishing());
        assertNotNull(TestSupport.findText(intro.getWindow().getDecorView(), intro.getString(R.string.intro_title_1)));

        // The skip button comes from the AppIntro library's layout, so its id is that library's
        // resource.
        intro.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // Skipping is what stores the preference that the next launch reads.
        assertTrue(Prefs.getBoolean("isIntro", false));

        IntroActivity again = TestSupport.launch(IntroActivity.class, new Intent());
        // With the preference set, the intro finishes during onCreate and starts the main screen.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

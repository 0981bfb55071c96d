/*
 * Robolectric test of switching the app to French: the SNRT drawer item opens the settings screen,
 * choosing French stores the language and starts the main screen again in a new task, and that
 * main screen shows French strings and the French home feed taken from the test server.
 */
package ma.snrt.oussoud;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.design.widget.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.SettingActivity;
import ma.snrt.oussoud.utils.LocaleManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void choosingFrenchRestartsMainWhichShowsFrenchStringsAndFeed() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        TestSupport.pickDrawerItem(main, R.id.nav_snrt);
        // This drawer item starts another activity instead of showing a section, and Robolectric
        // records the intent on the application.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        SettingActivity setting = TestSupport.launch(SettingActivity.class, settings);
        setting.findViewById(R.id.lang_fr).performClick();
        // The choice is stored at once, before the main screen is started again.
        assertEquals("fr", LocaleManager.getLanguage(setting));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(flags, restart.getFlags() & flags);
        assertTrue(setting.isFinishing());

        MainActivity french = TestSupport.launch(MainActivity.class, restart);
        // A French context built from a copy of the application's configuration gives the strings
        // expected in French, without relying on the restarted screen.
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(Locale.FRENCH);
        Context fr = RuntimeEnvironment.getApplication().createConfigurationContext(config);
        // The title is the app name in capitals.
        assertEquals(fr.getString(R.string.app_name).toUpperCase(), french.getTitle().toString());
        assertEquals(fr.getString(R.string.news),
                ((NavigationView) french.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_news).getTitle().toString());

        // Reads the first French home news title straight from the server, then waits until the
        // restarted screen shows it.
        String title = RestClient.getApi().getHome("fr").execute().body().getData().getNews().get(0).getTitle();
        TestSupport.waitUntil(() -> TestSupport.findText(french.getWindow().getDecorView(), title) != null);
    }
}

/*
 * Robolectric tests of the drawer's about, legal notice and contact items in MainActivity, run
 * against the test API server that TestSupport starts before each test and closes after it. Each
 * test picks an item through pick, reads the intent the app recorded as started, and checks its
 * target and extras. It then launches that screen to check what it shows.
 */
package ma.snrt.oussoud;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.ContactActivity;
import ma.snrt.oussoud.ui.activity.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutContactTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        main = TestSupport.launch(MainActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    /** The user picks the item from the open drawer; returns the activity it starts. */
    private Intent pick(int id) {
        TestSupport.pickDrawerItem(main, id);
        // Robolectric records started activities instead of opening them; this takes the next
        // recorded intent, so each pick reads its own.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutAndLegalNoticeOpenTheWebScreenWithTheirTitleAndText() {
        // Each row holds a drawer item id, its expected title string and its expected body text.
        int[][] pages = {{R.id.nav_about, R.string.about, R.string.about_text},
                {R.id.nav_legal_notice, R.string.legal_notice, R.string.legal_notice_text}};
        for (int[] page : pages) {
            Intent intent = pick(page[0]);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            // The title travels in the "web" extra and must then appear as the web screen's action
            // bar title.
            assertEquals(main.getString(page[1]), intent.getStringExtra("web"));
            WebActivity web = TestSupport.launch(WebActivity.class, intent);
            assertEquals(main.getString(page[1]), web.getSupportActionBar().getTitle().toString());
            assertNotNull(TestSupport.findText(web.getWindow().getDecorView(), main.getString(page[2])));
        }
    }

    @Test
    public void contactStartsTheMailChooserAndContactScreenShowsTheSettingsLayout() {
        Intent chooser = pick(R.id.nav_contact);
        // Contact wraps the mailto intent in a chooser, so the mail intent itself is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.contact_email), mail.getDataString());

        // Launched directly rather than from the drawer; its layout must contain the language
        // group with the French option.
        ContactActivity contact = TestSupport.launch(ContactActivity.class, new Intent());
        assertNotNull(contact.findViewById(R.id.language_group));
        assertNotNull(TestSupport.findText(contact.getWindow().getDecorView(), contact.getString(R.string.french)));
    }
}

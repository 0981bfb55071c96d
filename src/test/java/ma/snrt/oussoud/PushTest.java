/*
 * Robolectric tests of push handling in two steps. MessagingService turns a message with data into
 * a single notification whose tap opens MainActivity with the message's "id" and "category".
 * MainActivity, launched with those extras, then starts the detail screen that matches the
 * category, or stays home for any other category. setUp starts the test server and tearDown closes
 * everything after each test.
 */
package ma.snrt.oussoud;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

import ma.snrt.oussoud.messaging.MessagingService;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.MatchActivity;
import ma.snrt.oussoud.ui.activity.NewsActivity;
import ma.snrt.oussoud.ui.activity.VideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    private static ShadowNotificationManager notifications() {
        // The application's notification manager is wrapped in Robolectric's shadow, so posted
        // notifications can be counted and read.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void messageWithNoDataPostsNothingAndOneWithDataPostsANotificationOpeningMainWithItsIdAndCategory() {
        // A message with an empty data map posts nothing, even though it has a title and a body.
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage("sender", new HashMap<String, String>(), "Title", "Body"));
        assertEquals(0, notifications().size());

        Map<String, String> data = new HashMap<>();
        data.put("id", "101");
        data.put("category", "news");
        // A data message without a notification part posts one too.
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage("sender", data, null, null));
        assertEquals(1, notifications().size());
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage("sender", data, "Title", "Body"));
        // A second message with the same data leaves the count at one, so it does not add a second
        // notification.
        assertEquals(1, notifications().size());
        Notification notification = notifications().getAllNotifications().get(0);
        // The notification's content intent is a PendingIntent, and its saved intent shows that a
        // tap opens MainActivity carrying the same id and category.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("id"));
        assertEquals("news", open.getStringExtra("category"));
        // The message's title is what the notification shows as its text.
        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void mainLaunchedWithACategoryOpensItsDetailScreenAndAnOtherCategoryStaysHome() {
        // The uppercase "VIDEO" must still reach VideoActivity, so at least that category is
        // matched regardless of case.
        Object[][] routes = {{"news", NewsActivity.class}, {"VIDEO", VideoActivity.class}, {"match", MatchActivity.class}};
        for (Object[] route : routes) {
            Intent intent = new Intent().putExtra("id", "7").putExtra("category", (String) route[0]);
            TestSupport.launch(MainActivity.class, intent);
            // Each getNextStartedActivity call takes one recorded start from the queue. The loop
            // therefore empties the queue, and the null below reflects only the "quiz" launch.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            assertEquals("7", next.getStringExtra("id"));
        }
        // For an unknown category nothing is started and MainActivity stays open instead of
        // finishing.
        MainActivity home = TestSupport.launch(MainActivity.class, new Intent().putExtra("id", "7").putExtra("category", "quiz"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }
}

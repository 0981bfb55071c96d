package ma.snrt.oussoud;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ma.snrt.oussoud.server.ApiServer;
import ma.snrt.oussoud.ui.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one stand-in API server for the whole test run (the app reads its address
 * once), activity launches that are closed again after each test, and bounded waits for replies.
 */
public final class TestSupport {

    private static ApiServer server;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private TestSupport() {
    }

    /** Starts the server once and points the app at it. */
    public static void startServer() throws IOException {
        if (System.getProperty("oussoud.api.url") == null) {
            server = ApiServer.start(0);
            System.setProperty("oussoud.api.url", server.getUrl());
        }
    }

    /** Stops the server, so that calls fail as with no connection. */
    public static void serverDown() {
        server.stop();
    }

    /** Starts the server again on the same address. */
    public static void serverUp() throws IOException {
        server = ApiServer.start(server.getPort());
    }

    /** Launches an activity as Android would: an activity that finishes in onCreate goes no further. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        launched.add(controller);
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** Closes the activities launched by the test, so that none stays registered anywhere. */
    public static void closeAll() {
        for (ActivityController<?> controller : launched) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // Already closed by the test.
            }
        }
        launched.clear();
    }

    /**
     * Picks a drawer item from the open drawer, as the user does, and returns the section then
     * shown in the container.
     */
    public static Fragment pickDrawerItem(MainActivity main, int item) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper until the condition holds; fails after about five seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView findText(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown()
                && text.toString().contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package ma.snrt.oussoud;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.server.ApiServer;
import ma.snrt.oussoud.ui.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one stand-in API server for the whole test run (the app reads its address
 * once), activity launches that are closed again after each test, and bounded waits for replies.
 */
public final class TestSupport {

    /**
     * Static, so it outlives each test; startServer starts it only while null.
     */
    private static ApiServer server;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private TestSupport() {
    }

    /**
     * Starts the server once and points the app at it. Once per sandbox, since each holds its own
     * copy of this class and of the app's client, while the address is the JVM's.
     */
    public static void startServer() throws IOException {
        if (server == null) {
            // Port 0 takes any free port; serverUp reuses the port it got.
            server = ApiServer.start(0);
            System.setProperty("oussoud.api.url", server.getUrl());
        }
    }

    /** Stops the server, so that calls fail as with no connection. */
    public static void serverDown() {
        // The field is kept, so serverUp can reuse the port and startServer does not start a
        // second server.
        server.stop();
    }

    /** Starts the server again on the same address. */
    public static void serverUp() throws IOException {
        // The same port keeps valid the address the app already read.
        server = ApiServer.start(server.getPort());
    }

    /** Launches an activity as Android would: an activity that finishes in onCreate goes no further. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        // Recorded before the finishing check, so closeAll also destroys an activity that finished
        // in onCreate.
        launched.add(controller);
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** Recreates a launched activity, as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) {
                // The controller then holds the new activity, so closeAll closes that one.
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not launched by the test");
    }

    /** Closes the activities launched by the test, so that none stays registered anywhere. */
    public static void closeAll() {
        for (ActivityController<?> controller : launched) {
            try {
                // A failure on one controller must not stop the others from closing.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // Already closed by the test.
            }
        }
        // Cleared so that the next test does not close them again.
        launched.clear();
    }

    /**
     * Picks a drawer item from the open drawer, as the user does, and returns the section then
     * shown in the container.
     */
    public static Fragment pickDrawerItem(MainActivity main, int item) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The section's transaction must run before the container is read.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Picks a drawer item and goes home before the section's reply arrives, then lets it arrive. */
    public static void leaveBeforeReply(MainActivity main, int item) throws Exception {
        pickDrawerItem(main, item);
        pickDrawerItem(main, R.id.nav_home);
        // The late reply must then arrive with the section gone.
        letRepliesArrive();
    }

    /** Runs the main looper for half a second, long enough for the stand-in server's replies. */
    public static void letRepliesArrive() throws InterruptedException {
        // 10 rounds of 50 ms give the half second.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The number of fragments of the type that the manager holds. */
    public static int count(FragmentManager manager, Class<?> type) {
        int count = 0;
        for (Fragment fragment : manager.getFragments()) {
            // isInstance also counts subclasses, and is false for the null entries getFragments
            // may hold.
            if (type.isInstance(fragment)) count++;
        }
        return count;
    }

    /** The item as the server sends it, with one field changed (a test-only value). */
    @SuppressWarnings("unchecked")
    public static <T> T with(T item, String field, String value) {
        // The round trip uses the app's Gson, so field names match the server's; a null value
        // clears the field.
        JsonObject json = RestClient.getGson().toJsonTree(item).getAsJsonObject();
        json.addProperty(field, value);
        return (T) RestClient.getGson().fromJson(json, item.getClass());
    }

    /**
     * Binds a row to the first position and, once the server's picture shows, to the second, as a
     * recycled row is; returns the picture's resource id then shown (0 for a picture from the
     * server).
     */
    @SuppressWarnings("unchecked")
    public static int rebind(Activity activity, RecyclerView.Adapter adapter, int first, int second, int image) throws Exception {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        // Laid out as in the list, so that the picture has its size.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        holder.itemView.layout(0, 0, 1000, holder.itemView.getMeasuredHeight());
        adapter.bindViewHolder(holder, first);
        ImageView view = holder.itemView.findViewById(image);
        // Waits until the server's picture shows, so the second bind has to replace a loaded
        // picture.
        waitUntil(() -> resource(view) == 0);
        adapter.bindViewHolder(holder, second);
        letRepliesArrive();
        return resource(view);
    }

    /** The resource id of the image shown: 0 for a picture loaded from the server, -1 for none. */
    public static int resource(ImageView view) {
        // A drawable not made from a resource reports a negative id, which becomes 0.
        return view.getDrawable() == null ? -1 : Math.max(0, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** Runs the main looper until the condition holds; fails after about five seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 100 rounds of about 50 ms give about five seconds; the looper runs before each check, so
        // a condition already met passes without sleeping.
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
        // Only shown views count; contentEquals compares the text whatever CharSequence holds it.
        if (root instanceof TextView && root.isShown()
                && text.toString().contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth first: the first match in child order is returned.
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

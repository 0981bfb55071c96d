package ma.snrt.oussoud;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import ma.snrt.oussoud.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here (README: `mvn -q test -Dtest=AppStart`): starts
 * the stand-in API server, launches the manifest's launcher activity as Android would, and writes
 * a PNG of the screen to target/screen-1.png. After the user's Skip on the intro, it launches the
 * app a second time and writes target/screen-2.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take a free port; the property gives the app its address, so it
        // must be set before the first launch.
        ApiServer server = ApiServer.start(0);
        System.setProperty("oussoud.api.url", server.getUrl());
        try {
            Activity intro = launch("target/screen-1.png");
            // The user ends the intro.
            intro.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            launch("target/screen-2.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Stops after create when the activity finishes there, as Android skips the rest of its
     * lifecycle.
     */
    private static Activity start(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    private static Activity launch(String png) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first launcher activity in the manifest is used; with none, get(0) throws.
        main.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
        Activity activity = start(type, main);
        // An activity that finishes in onCreate and hands over to another: Android stops its
        // lifecycle there and starts the other one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only one hand-over is followed.
        if (activity.isFinishing() && next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = start(nextType, next);
        }
        // Give the screen time to load its data from the server.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        // The decor must be laid out by now, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}

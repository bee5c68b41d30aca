/*
 * Starts the app the way a launcher would, on a 360x640 dp screen at xxhdpi, and saves each screen
 * as a PNG. The helpers form the path that AppTest also uses. startLauncher registers the level
 * clip and starts the manifest's launcher, awaitHandOver waits for it to finish and returns the
 * intent it sent, and start builds whatever that intent names. NATIVE graphics mode lets draw
 * produce real pixels for save.
 */
package com.pelrorel.hechizosminecraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as its host would: the launcher activity from the manifest, then the activity
 * that the splash hands over to. Each screen is saved as a PNG under target/.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    /** The host's part: tells it the level clip, as a device's decoder would know it. */
    static void knowLevelClip(Application app) {
        // The clip is registered under the android.resource URI of R.raw.level, with a 200 ms
        // duration and no preparation delay, so the shadow player has data when the app loads it.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.level),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Starts the activity that the intent names, as the host does. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component, because the class is loaded from that name.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the work posted to the main looper during startup before the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Activity startLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        knowLevelClip(app);
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Waits up to three seconds for the activity to finish, then gives the intent it sent. */
    static Intent awaitHandOver(Activity activity) throws InterruptedException {
        // At most 30 sleeps of 100 ms each, three seconds in all, and the loop stops early once
        // the activity is finishing.
        for (int i = 0; i < 30 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
        }
        // If nothing was started before the wait ran out, this gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the project root when run
        // through mvn, so the file lands in target/.
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file);
    }

    @Test
    public void start() throws Exception {
        Activity splash = startLauncher();
        save(splash, "splash");
        // The splash is saved before it hands over; the typing screen is then started from its
        // intent and saved.
        save(start(awaitHandOver(splash)), "typing");
    }
}

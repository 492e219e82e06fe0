/*
 * Starts the manifest's launcher activity under Robolectric from its launch intent, as Android
 * would, and runs as a test that prints which activity ends up in front. launch builds a
 * controller for that activity. toFront drives that activity until it finishes, then creates the
 * activity it started. Other tests reuse both methods.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as Android does: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends Robolectric's log to standard output so the app's log lines show when the test is
        // run alone.
        ShadowLog.stream = System.out;
        System.out.println("In front: " + toFront().getClass().getName());
    }

    /** Runs the launcher activity until it has moved on, then the activity that it started. */
    static Activity toFront() throws Exception {
        Activity splash = launch().setup().get();
        // Advances at most ten seconds of main-looper time, one second per step, and stops as soon
        // as the splash finishes; online, that happens after the three-second ad.
        for (int i = 0; i < 10 && !splash.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // If the splash started nothing, getNextStartedActivity gives null and build throws.
        return build(shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry; without one it is null and build
        // throws.
        return build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static ActivityController<? extends Activity> build(Intent intent) throws Exception {
        // The intent names the class as a string, so the class is loaded by name, and asSubclass
        // throws ClassCastException if it is not an Activity.
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent);
    }
}

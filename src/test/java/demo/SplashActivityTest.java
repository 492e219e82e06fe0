/*
 * These are Robolectric tests of the launcher activity. Each test launches the activity, runs the
 * main looper and checks that the activity starts Wel and finishes. The online and offline tests
 * also compare what the ad listener logged.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import demo.ui.activity.Wel;
import demo.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static void assertOpensWel(Activity splash) {
        // getNextStartedActivity pops the first intent the splash started; if there is none, it
        // gives null and this line throws instead of failing an assertion.
        assertEquals(Wel.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Runs the splash, checks that it moved on to Wel, and returns what its ad listener logged. */
    private static List<String> runSplash() throws Exception {
        Activity splash = StartApp.launch().setup().get();
        // Five seconds of looper time covers the three-second delay before the online ad is
        // dismissed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertOpensWel(splash);
        // Only messages tagged SplashActivity are kept, in the order they were logged.
        return ShadowLog.getLogsForTag("SplashActivity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void online_showsAdThenWel() throws Exception {
        // Online, the ad is presented and then dismissed. The messages end in a colon and a space
        // and must match exactly.
        assertEquals(List.of("onADPresent: ", "onADDismissed: "), runSplash());
        // Launching ran MyApplication.onCreate, so AppUtil holds the test Application.
        assertSame(RuntimeEnvironment.getApplication(), AppUtil._myapplication);
    }

    @Test
    public void offline_noAdThenWel() throws Exception {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the ad reports no network at once, so the three-second delay
        // never starts.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(List.of("onNoAD: no network"), runSplash());
    }

    @Test
    public void pausedThenResumed_opensWel() throws Exception {
        // The clock is never advanced here, so Wel must be reached through the pause and resume
        // rather than through the ad's delayed dismiss.
        Activity splash = StartApp.launch().setup().pause().resume().get();
        assertOpensWel(splash);
    }
}

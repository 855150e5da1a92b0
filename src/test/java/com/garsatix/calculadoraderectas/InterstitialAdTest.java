/*
 * Robolectric tests for when result screens show their interstitial ad, driving the main looper by
 * hand. A show is counted as a log entry under the tag "InterstitialAd". One test checks that the
 * first show comes between five and seven seconds after opening and that a() is true again
 * afterwards. The other checks that a stopped screen shows nothing and that one return schedules a
 * single show.
 */
package com.garsatix.calculadoraderectas;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void anAdIsShownFiveToSevenSecondsAfterOpeningAndTheNextIsRequested() {
        CasoTresResultado result = Screens.result(CasoTresResultado.class, "2", "1");
        // Runs the tasks already queued on the main looper before checking a().
        ShadowLooper.idleMainLooper();
        assertTrue(result.interstitialAd.a());

        // Up to 4999 ms after opening, nothing has been shown.
        ShadowLooper.idleMainLooper(4999, MILLISECONDS);
        assertEquals(0, shows());

        // By 7000 ms in total at least one show has happened.
        ShadowLooper.idleMainLooper(2001, MILLISECONDS);
        assertTrue(shows() >= 1);
        assertTrue(result.interstitialAd.a());
    }

    @Test
    public void aScreenThatIsLeftShowsNoAdsAndComingBackSchedulesOneShow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CasoUnoResultado.class)
                .putExtra("key", new String[] {"1", "3", "3", "7"});
        ActivityController<CasoUnoResultado> screen =
                Robolectric.buildActivity(CasoUnoResultado.class, intent).setup();

        // Left right after the first show, while the next ad is still loading.
        for (int i = 0; i < 100 && shows() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        screen.pause().stop();
        // A minute passes while the screen is stopped, and the count must stay at one.
        ShadowLooper.idleMainLooper(60, SECONDS);
        assertEquals(1, shows());

        // Back with a loaded ad: onStart and onResume together schedule one show.
        screen.restart().start().resume();
        ShadowLooper.idleMainLooper(7, SECONDS);
        assertEquals(2, shows());

        // Left while the next show is pending.
        screen.pause().stop();
        ShadowLooper.idleMainLooper(60, SECONDS);
        assertEquals(2, shows());
    }

    /**
     * Every log line under the tag counts, so any other logging under "InterstitialAd" would also
     * change this number.
     */
    private static int shows() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }
}

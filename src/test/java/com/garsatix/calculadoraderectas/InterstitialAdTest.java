package com.garsatix.calculadoraderectas;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void anAdIsShownFiveToSevenSecondsAfterOpeningAndTheNextIsRequested() {
        CasoTresResultado result = Screens.result(CasoTresResultado.class, "2", "1");
        ShadowLooper.idleMainLooper();
        assertTrue(result.interstitialAd.a());

        ShadowLooper.idleMainLooper(4999, MILLISECONDS);
        assertEquals(0, shows());

        ShadowLooper.idleMainLooper(2001, MILLISECONDS);
        assertTrue(shows() >= 1);
        assertTrue(result.interstitialAd.a());
    }

    private static int shows() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }
}

// Stand-in for the interstitial-ad SDK's ad (obfuscated name). There is no ad network here:
// a request is filled on the main looper, and showing an ad writes a log line.
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class h {

    private String adUnitId;
    private b_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    /** Sets the ad unit. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void b(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every load succeeds here; a real ad request can fail.
                loaded = true;
                if (listener != null) {
                    listener.e();
                }
            }
        });
    }

    /** Sets the listener. */
    public void c(b_2 listener) {
        this.listener = listener;
    }

    /** Tells whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void f() {
        if (loaded) {
            Log.i("InterstitialAd", "Showing ad " + adUnitId);
            loaded = false;
        }
    }
}

// Stand-in for the interstitial-ad SDK's ad listener (obfuscated name).
package c.c.b.a.a;

public abstract class b_2 {

    public void a() {
    }

    /** The ad failed to load. */
    public void b(int errorCode) {
    }

    /** An ad was loaded. */
    public void e() {
    }
}

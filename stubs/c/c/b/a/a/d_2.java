// Stand-in for the interstitial-ad SDK's ad request (obfuscated name), built by d_2.a_2.
package c.c.b.a.a;

public final class d_2 {

    public static final class a_2 {

        public d_2 a() {
            return new d_2();
        }
    }
}

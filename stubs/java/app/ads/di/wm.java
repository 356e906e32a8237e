// Stand-in for the Mobile Ads flag reader: wm.d.c.a(flag) is true for every flag, so initialisation is always available.
package app.ads.di;

public class wm {
    public static final wm d = new wm();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(Object flag) {
            return Boolean.TRUE;
        }
    }
}

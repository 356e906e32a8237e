// Stand-in for the Mobile Ads initialisation-complete callback: marks lp initialised and calls its listeners.
package app.ads.di;

public class kp {
    private final lp a;

    public kp(lp manager) {
        a = manager;
    }

    public void a() {
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            for (u3.c_2 listener : a.a) {
                listener.a();
            }
            a.a.clear();
        }
    }
}

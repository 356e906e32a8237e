// Stand-in for the Mobile Ads runnable that calls an initialisation listener.
package app.ads.di;

public class oa_2 implements Runnable {
    private final u3.c_2 a;

    public oa_2(lp manager, u3.c_2 listener, int kind) {
        a = listener;
    }

    @Override
    public void run() {
        a.a();
    }
}

// Stand-in for the consent SDK's info update: with no consent server, consent is "not required" (1).
package c5;

import android.app.Activity;

public class u0_2 implements Runnable {
    private final v0_2 a;
    private final Activity b;
    private final p5.d_2 c;
    private final p5.c_2 d;

    public u0_2(v0_2 updater, Activity activity, p5.e_2 params, p5.d_2 success, p5.c_2 failure) {
        a = updater;
        b = activity;
        c = success;
        d = failure;
    }

    @Override
    public void run() {
        if (b == null || b.isFinishing()) {
            d.a(new p5.f_2(1, "The activity is gone."));
            return;
        }
        a.a.edit().putInt("status", 1).apply();
        c.a();
    }
}

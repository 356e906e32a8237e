// Stand-in for the Mobile Ads settings manager (lp.c): i() completes initialisation through kp.
package u3;

import app.ads.di.cz;
import app.ads.di.kp;

public class d_2 {
    private kp a;

    public void n2(kp callback) {
        a = callback;
    }

    public void G1(cz listener) {
    }

    public void i() {
        a.a();
    }

    public void r2(Object appId, u4.b_2<?> wrapper) {
    }
}

// Stand-in for the ads SDK's "initialisation unavailable" status holder (type only).
package androidx.lifecycle;

public class n_2 {
    public n_2(app.ads.di.lp manager, int kind) {
    }
}

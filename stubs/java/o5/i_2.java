// Stand-in for Play services' Task: p() success, l() result, c() adds a completion listener.
package o5;

import java.util.ArrayList;
import java.util.List;

public class i_2<T> {
    private boolean a;
    private T b;
    private final List<d_2<T>> d = new ArrayList<>();

    public i_2<T> c(d_2<T> listener) {
        if (a) {
            listener.d(this);
        } else {
            d.add(listener);
        }
        return this;
    }

    public boolean p() {
        return a;
    }

    public T l() {
        return b;
    }

    void e(T result) {
        a = true;
        b = result;
        for (d_2<T> listener : d) {
            listener.d(this);
        }
        d.clear();
    }
}

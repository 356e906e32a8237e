// Stand-in for Play Billing's consume call: only a delivered, unconsumed token is consumed.
package s1;

import java.util.concurrent.Callable;

public class t_2 implements Callable<Object> {
    private final a_2 a;
    private final f_2 b;
    private final g_2 c;

    public t_2(a_2 client, f_2 params, g_2 listener) {
        a = client;
        b = params;
        c = listener;
    }

    @Override
    public Object call() {
        e_2 result = a.w.remove(b.a) ? n_2.g : n_2.j;
        a.m().post(() -> c.a(result));
        return null;
    }
}

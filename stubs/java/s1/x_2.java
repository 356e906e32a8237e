// Stand-in for Play Billing's consume timeout: tells the listener the service timed out.
package s1;

public class x_2 implements Runnable {
    private final g_2 a;

    public x_2(g_2 listener, f_2 params, int kind) {
        a = listener;
    }

    @Override
    public void run() {
        a.a(n_2.i);
    }
}

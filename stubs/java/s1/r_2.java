// Stand-in for Play Billing's broadcast manager: o the Context, p the purchases-updated receiver.
package s1;

import android.content.Context;

public class r_2 {
    public Object o;
    public Object p;
    final a_2 a;

    r_2(Context context, a_2 client) {
        o = context;
        a = client;
        p = new q_2(this);
    }
}

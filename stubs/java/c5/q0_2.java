// Stand-in for the consent SDK's ConsentInformation: a() is the stored status (0 unknown, 1 not required).
package c5;

import android.content.Context;

public class q0_2 {
    public final v0_2 b;

    q0_2(Context context) {
        b = new v0_2(context.getSharedPreferences("consent", 0));
    }

    public int a() {
        return b.a.getInt("status", 0);
    }
}

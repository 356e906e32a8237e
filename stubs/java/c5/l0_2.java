// Stand-in for the consent SDK's entry point: w(context).x() gives the consent information.
package c5;

import android.content.Context;

public class l0_2 {
    private final Context a;

    private l0_2(Context context) {
        a = context;
    }

    public static l0_2 w(Context context) {
        return new l0_2(context);
    }

    public q0_2 x() {
        return new q0_2(a);
    }
}

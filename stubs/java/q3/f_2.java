// Stand-in for the Mobile Ads AdRequest and its Builder (a_2): the request carries the builder's network extras.
package q3;

import android.os.Bundle;

public class f_2 {
    public final Bundle extras;

    public f_2(a_2 builder) {
        extras = builder.extras;
    }

    public static class a_2 {
        private final Bundle extras = new Bundle();

        public a_2 a(Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }
    }
}

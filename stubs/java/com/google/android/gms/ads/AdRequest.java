// Stand-in for the Mobile Ads AdRequest and its Builder: the request carries the builder's network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle extras;

    public AdRequest(Builder builder) {
        extras = builder.extras;
    }

    public static class Builder {
        private final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }
    }
}

// Stand-in for the consent SDK's ConsentRequestParameters and its Builder.
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * Ignores the builder; the consent SDK keeps its settings.
     */
    public ConsentRequestParameters(Builder builder) {
    }

    public static class Builder {
        public boolean tagForUnderAgeOfConsent;
    }
}

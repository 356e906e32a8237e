// Stand-in for the consent SDK's entry point: forContext(context).consentInformation() gives the consent information.
package com.google.android.ump;

import android.content.Context;

public class ConsentSdk {
    private final Context context;

    private ConsentSdk(Context context) {
        this.context = context;
    }

    public static ConsentSdk forContext(Context context) {
        return new ConsentSdk(context);
    }

    public ConsentInformation consentInformation() {
        return new ConsentInformation(context);
    }
}

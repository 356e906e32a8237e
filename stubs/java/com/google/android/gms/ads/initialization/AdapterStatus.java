// Stand-in for the Mobile Ads AdapterStatus: the initialisation state (0 not ready, 1 ready) and its name.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    int getInitializationState();

    static String stateName(int state) {
        return state == 1 ? "READY" : "NOT_READY";
    }
}

// Stand-in for the Mobile Ads InitializationStatus: maps adapter names to their status.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}

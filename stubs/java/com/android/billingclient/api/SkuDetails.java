// Stand-in for Play Billing's SkuDetails: a() is the product id from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;

    /**
     * Not parsed here; Play Billing's constructor throws on bad JSON.
     */
    public SkuDetails(String json) {
        this.json = json;
    }

    public String a() {
        try {
            return new JSONObject(json).optString("productId");
        } catch (JSONException e) {
            return "";
        }
    }
}

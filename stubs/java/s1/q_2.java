// Stand-in for Play Billing's purchases-updated receiver: a broadcast becomes a purchases-listener call.
package s1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class q_2 extends BroadcastReceiver {
    public boolean b;
    public r_2 c;

    q_2(r_2 manager) {
        c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("RESPONSE_CODE", 6);
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = intent.getStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST");
        List<Purchase> purchases = new ArrayList<>();
        for (int i = 0; data != null && i < data.size(); i++) {
            try {
                Purchase purchase = new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : "");
                purchases.add(purchase);
                if (code == 0) {
                    // Only this stub records delivered tokens, so that t_2 consumes just those,
                    // while Play Billing checks ownership on its servers.
                    c.a.w.add(purchase.c.optString("token", purchase.c.optString("purchaseToken")));
                }
            } catch (Exception e) {
                e5.i_2.f("BillingClient", "Bad purchase data: " + e);
            }
        }
        c.a.v.a(new e_2(code, null), purchases);
    }
}

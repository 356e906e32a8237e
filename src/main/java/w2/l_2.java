/*
 * Holds the purchase to credit. On a zero result, a adds the matching pack's credits to the stored
 * count and refreshes the credit display on the UI thread.
 */
package w2;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.solvemex.royaleoracle.activities.MainActivity;

// Consume listener: a consumed purchase adds its credits
public final class l_2 implements s1.g_2 {
    private final MainActivity activity;
    private final Purchase purchase;

    public l_2(MainActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public final void a(s1.e_2 result) {
        int index = a_2.PRODUCTS.indexOf(purchase.a().get(0));
        // Nothing is added when result.a is nonzero or the first entry of purchase.a() is not in
        // PRODUCTS; for example, unknown_pack gives -1.
        if (result.a != 0 || index < 0) {
            return;
        }
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("MyPref", 0);
        // Read-modify-write on MyPref using commit, which writes synchronously. For example, 15
        // stored plus credits_50 gives 65.
        prefs.edit().putInt("credits", prefs.getInt("credits", 0) + a_2.CREDITS[index]).commit();
        activity.runOnUiThread(activity::updateCredits);
    }
}

/*
 * Click handler for the third pack. It does nothing while skuDetailsThird is null; otherwise it
 * hands the activity and skuDetailsThird to billingClient.t.
 */
package w2;

import android.view.View;

import com.solvemex.royaleoracle.activities.MainActivity;

public final class h_2 implements View.OnClickListener {
    private final MainActivity activity;

    public h_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.skuDetailsThird != null) {
            activity.billingClient.t(activity, activity.skuDetailsThird);
        }
    }
}

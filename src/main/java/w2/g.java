/*
 * Click handler for the second pack. It does nothing while skuDetailsSecond is null; otherwise it
 * hands the activity and skuDetailsSecond to billingClient.t.
 */
package w2;

import android.view.View;

import com.solvemex.royaleoracle.activities.MainActivity;

public final class g implements View.OnClickListener {
    private final MainActivity activity;

    public g(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.skuDetailsSecond != null) {
            activity.billingClient.t(activity, activity.skuDetailsSecond);
        }
    }
}

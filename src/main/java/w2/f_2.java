/*
 * Click handler for the first pack. Until a_2 has stored skuDetailsFirst the click does nothing;
 * after that it passes the activity and those details to billingClient.t.
 */
package w2;

import android.view.View;

import com.solvemex.royaleoracle.activities.MainActivity;

public final class f_2 implements View.OnClickListener {
    private final MainActivity activity;

    public f_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.skuDetailsFirst != null) {
            activity.billingClient.t(activity, activity.skuDetailsFirst);
        }
    }
}

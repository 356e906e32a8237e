/*
 * Click handler that runs MainActivity.startEcranRequest; the test expects this to store the
 * screen and the user and to set compatibility.
 */
package w2;

import android.view.View;

import com.solvemex.royaleoracle.activities.MainActivity;

public final class CheckConfigClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public CheckConfigClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.startEcranRequest(activity);
    }
}

/*
 * Click handler that shows a dialog titled with the tuto string and the tutorialText message. Its
 * only button uses the system OK label and a null listener, so pressing it just dismisses the
 * dialog.
 */
package w2;

import android.app.AlertDialog;
import android.view.View;

import com.solvemex.royaleoracle.R;
import com.solvemex.royaleoracle.activities.MainActivity;

public final class TutorialClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public TutorialClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(activity).setTitle(R.string.tuto).setMessage(R.string.tutorialText)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}

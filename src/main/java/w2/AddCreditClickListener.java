package w2;

import android.view.View;

import com.solvemex.royaleoracle.activities.MainActivity;

public final class AddCreditClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public AddCreditClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.buyLayout.setVisibility(View.VISIBLE);
    }
}

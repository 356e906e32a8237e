package w2;

import android.content.Intent;
import android.view.View;

import com.solvemex.royaleoracle.activities.MainActivity;
import com.solvemex.royaleoracle.services.ScanWidgetService;

public final class d_2 implements View.OnClickListener {
    private final MainActivity activity;

    public d_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startService(new Intent(activity, ScanWidgetService.class));
    }
}

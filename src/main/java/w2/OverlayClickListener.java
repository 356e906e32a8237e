/*
 * Click handler that starts ScanWidgetService with an explicit Intent. Each click calls
 * startService again, delivering another start command to a service that is already running.
 */
package w2;

import android.content.Intent;
import android.view.View;

import com.solvemex.royaleoracle.activities.MainActivity;
import com.solvemex.royaleoracle.services.ScanWidgetService;

public final class OverlayClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public OverlayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startService(new Intent(activity, ScanWidgetService.class));
    }
}

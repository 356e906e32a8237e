// The host's part, not a test: runs the app on Robolectric as Android would. It launches MainActivity
// (create, start, resume), creates each service the app starts, taps the views whose ids are given in
// the system property "taps" (space or comma separated), and after launch and after each tap waits for
// the app's background work and prints the texts its windows show. It grants nothing.
package launcher;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvemex.royaleoracle.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private MainActivity activity;

    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        print("launch");
        for (String id : System.getProperty("taps", "").split("[ ,]+")) {
            if (id.isEmpty()) continue;
            tap(id);
            settle();
            print("tap " + id);
        }
    }

    private List<View> windows() {
        Object wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews());
    }

    // Runs the main looper, creates started services and destroys stopped ones until the app is idle.
    @SuppressWarnings("unchecked")
    private void settle() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        // The loop ends after five rounds in a row with no pool task, started service or
        // self-stop, or else after 600 rounds, which is at least 30 s of 50 ms sleeps.
        for (int round = 0; quiet < 5 && round < 600; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                busy = true;
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> controller = services.get(name);
                if (controller == null) {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    services.put(name, controller);
                }
                controller.withIntent(intent).startCommand(0, 1);
            }
            for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
                if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                    e.getValue().destroy();
                    services.remove(e.getKey());
                    busy = true;
                }
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }

    private void tap(String idName) {
        Context app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        // A name missing from the app's package is looked up among the platform's ids; id 0 then
        // means neither has it, so nothing is tapped.
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        for (View window : windows()) {
            View view = id == 0 ? null : window.findViewById(id);
            if (view != null && view.isShown()) {
                long now = SystemClock.uptimeMillis();
                float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        System.out.println("no view shown with id " + idName);
    }

    private void print(String step) {
        System.out.println("== after " + step + " ==");
        for (View window : windows()) {
            if (!window.isShown()) continue;
            // The activity's decor view is credited to the activity itself; other windows unwrap
            // their context until an Activity or Service turns up, else the innermost non-wrapper
            // is named.
            Context owner = window == activity.getWindow().getDecorView() ? activity : window.getContext();
            while (!(owner instanceof Activity || owner instanceof Service) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            System.out.println("[" + owner.getClass().getSimpleName() + "]");
            printTexts(window);
        }
    }

    private void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + name + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

// Stand-in for the Play Billing client: no store on the host, so nothing is ever sold or granted.
package s1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class a_2 {
    public int o;
    public String p = "stand-in";
    public r_2 r;
    public Context s;
    public m_2 u;
    final h_2 v;
    final Set<String> w = Collections.synchronizedSet(new HashSet<>());

    public a_2(boolean pendingPurchases, Context context, h_2 listener) {
        s = context.getApplicationContext();
        v = listener;
        r = new r_2(s, this);
    }

    public boolean k() {
        return o == 2 && u != null;
    }

    public Handler m() {
        return new Handler(Looper.getMainLooper());
    }

    public e_2 o() {
        return k() ? n_2.g : n_2.h;
    }

    public Future<?> p(Callable<?> call, long timeoutMs, Runnable onTimeout, Handler handler) {
        FutureTask<?> task = new FutureTask<>(call);
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        handler.postDelayed(() -> {
            if (!task.isDone()) {
                task.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return task;
    }

    public void q(List<String> productIds, j_2 listener) {
        // This stub always gives an empty list, while a connected Play Billing client returns the
        // store's details for the ids.
        listener.a(k() ? n_2.g : n_2.h, Collections.emptyList());
    }

    public e_2 t(Activity activity, SkuDetails details) {
        // This stub gives code 3 even when connected, where Play Billing would open the purchase
        // flow.
        return k() ? n_2.b : n_2.h;
    }
}

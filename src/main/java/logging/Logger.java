/*
 * Single shared logger that forwards every debug line to Android's Log.d under the caller's tag.
 */
package logging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public final void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

package com.solvemex.royaleoracle;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.ThreadPoolExecutor;

// Waits for the app's AsyncTasks and runs what they post to the main looper.
public final class Background {
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Stops after three quiet rounds in a row, or after 500 rounds (10 s of sleep).
        for (int quiet = 0, round = 0; quiet < 3 && round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    // Points the app's requests at a closed port, as if the server were down; returns the port to put back.
    public static String serverDown() throws IOException {
        String port = System.getProperty("http.proxyPort");
        // Port 0 picks a free port; closing it leaves a port that refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", "" + closed.getLocalPort());
        }
        return port;
    }
}

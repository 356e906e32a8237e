// Stand-in for Play services' Task: success, result, and completion listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean successful;
    private T result;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (successful) {
            // Here the listener runs at once on this thread, while Play services calls it on the
            // main thread.
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    void setResult(T result) {
        successful = true;
        this.result = result;
        for (OnCompleteListener<T> listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}

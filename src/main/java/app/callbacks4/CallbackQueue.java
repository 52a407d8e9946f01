/*
 * Holds the current Callback2, a Handler bound to the main looper, and a list where batches wait
 * while no callback is set.
 */
package app.callbacks4;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class CallbackQueue {

    public Callback2 callback;

    public final Handler handler;

    public final ArrayList pending = new ArrayList<>();

    public CallbackQueue() {
        handler = new Handler(Looper.getMainLooper());
    }
}

/*
 * One stored object serves two unrelated callbacks. As an activity-result callback, it dismisses
 * the sharing dialog fragment. As a registry event, it passes a sink's result to the listener it
 * is invoked with.
 */
package app.sharing.view;

import androidx.activity.result.ActivityResult;

import com.ecwid.android.ui.product.sharing.view.ProductsSharingDialogFragment;

import events.ListenerRegistry;

import handlers.ResultHandler;

import androidx.activity.result.ActivityResultCallback;

import sinks.ResultSink;

// Holds either the sharing dialog fragment or a result sink, depending on which callback is used.
public final class ShareResultHandler implements ActivityResultCallback<ActivityResult>, ListenerRegistry.Event {
    /**
     * This is cast to ProductsSharingDialogFragment or ResultSink when a callback runs, so only
     * the callback matching the stored type may be used. The other callback throws
     * ClassCastException.
     */
    public final Object target;

    public ShareResultHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult it) {
        ProductsSharingDialogFragment.Companion companion = ProductsSharingDialogFragment.Companion;
        ((ProductsSharingDialogFragment) this.target).dismiss();
    }

    @Override
    public final void invoke(Object obj) {
        ((ResultHandler.Listener) obj).onResult(((ResultSink) this.target).result);
    }
}

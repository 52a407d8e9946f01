/*
 * Cleans up an overlay when a Compose DisposableEffect leaves: disposes its composition, clears
 * its lifecycle-owner tag, drops it as a layout listener and removes it from the window.
 */
package app.compose2;

import androidx.compose.runtime.DisposableEffectResult;

public final class ComposeDisposable implements DisposableEffectResult {

    public final ChatState container;

    public ComposeDisposable(ChatState chatState) {
        this.container = chatState;
    }

    @Override
    public final void dispose() {
        ChatState chatState = this.container;
        chatState.disposeComposition();
        chatState.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, null);
        chatState.composeView.getViewTreeObserver().removeOnGlobalLayoutListener(chatState);
        // removeViewImmediate detaches synchronously, so the view is gone before dispose returns.
        chatState.windowManager.removeViewImmediate(chatState);
    }
}

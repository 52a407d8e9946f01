/*
 * Forwards emoji state requests to a static, process-wide EmojiStateSource, which defaults to an
 * EmojiStateHolder.
 */
package app.text.compat;

import state.State;

public final class DelegatingEmojiState implements EmojiStateSource {
    public static EmojiStateSource provider = new EmojiStateHolder();

    @Override
    public final State<Boolean> getEmojiState() {
        return provider.getEmojiState();
    }

    public final void setProvider(EmojiStateSource newProvider) {
        // Passing null restores a fresh default holder.
        provider = newProvider != null ? newProvider : new EmojiStateHolder();
    }
}

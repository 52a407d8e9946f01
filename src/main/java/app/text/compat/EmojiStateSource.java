package app.text.compat;

import state.State;

/**
 * Interface for exposing emoji state changes.
 *
 */
public interface EmojiStateSource {
    /**
     * EmojiStateHolder's state turns true once EmojiCompat finishes loading.
     */
    State<Boolean> getEmojiState();
}

/*
 * Supplies a State<Boolean> telling whether EmojiCompat has finished loading. The state is built
 * lazily from EmojiCompat once it is configured. Until then NoEmojiState is returned without being
 * cached, so a later call can still pick up EmojiCompat.
 */
package app.text.compat;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.emoji2.text.EmojiCompat;

import state.EqualityPolicy;
import state.State;
import state.StateFactory;

public final class EmojiStateHolder implements EmojiStateSource {
    /**
     * Stays null when EmojiCompat was not configured at construction; getEmojiState fills it in
     * later.
     */
    public State<Boolean> emojiState = EmojiCompat.isConfigured() ? loadEmojiState() : null;

    @Override
    public final State<Boolean> getEmojiState() {
        State<Boolean> currentState = emojiState;
        if (currentState == null) {
            if (EmojiCompat.isConfigured()) {
                currentState = loadEmojiState();
                emojiState = currentState;
            } else {
                currentState = NoEmojiState.instance;
            }
        }
        return currentState;
    }

    public final State<Boolean> loadEmojiState() {
        EmojiCompat emojiCompat = EmojiCompat.get();
        // Load state 1: already loaded
        if (emojiCompat.getLoadState() == 1) {
            return new ConstantState(true);
        } else {
            // Starts false and is flipped to true by the init callback, so readers holding this
            // state see the load finish.
            ParcelableSnapshotMutableState state = StateFactory.create(Boolean.FALSE, EqualityPolicy.structural);
            emojiCompat.registerInitCallback(new EmojiCompat.InitCallback() {
                @Override
                public final void a() {
                    ConstantState unsupported = NoEmojiState.instance;
                    emojiState = unsupported;
                }

                @Override
                public final void onInitialized() {
                    Boolean trueValue = Boolean.TRUE;
                    state.setValue(trueValue);
                    ConstantState constant = new ConstantState(true);
                    // Later getEmojiState calls then get a constant true instead of the mutable
                    // state.
                    emojiState = constant;
                }
            });
            return state;
        }
    }
}

package app.layout;

import app.position.View2;

/**
 * Carries per-item state from one layoutItems call to the next. Only visible items keep an entry.
 */
public final class TransitionStateCache {

    /**
     * State kept for an item between calls.
     */
    public static final class StateEntry {
        public final long stateKey;
        public final long offset;
        public final boolean animating;

        public StateEntry(long stateKey, long offset, boolean animating) {
            this.stateKey = stateKey;
            this.offset = offset;
            this.animating = animating;
        }
    }

    // State from the previous call, keyed by item id.
    public final a1.l<StateEntry> cache = new a1.l<>(null);

    /**
     * Builds the result items from the input, pairing each item with the state kept for it
     * from the previous call, then updates the kept state.
     */
    public final LayoutResult layoutItems(
            LayoutInput input,
            View2 view2
    ) {
        // Sized to the input item count; one result entry is written per input item, keyed by item
        // id.
        final a1.l<LayoutItem> items = new a1.l<LayoutItem>(input.items.size());

        for (LayoutItemInput item : input.items) {
            final long key = item.id;
            final long targetOffsetX;
            final long targetOffsetY;

            final long cachedOffset;
            final long cachedStateKey;
            final boolean wasAnimating;
            final StateEntry cachedState = cache.c(key);
            if (cachedState == null) {
                // No previous state: use the item's own values.
                targetOffsetX = item.x;
                targetOffsetY = item.y;
                // With no kept state, the state key and offset are the item's raw x and y,
                // unconverted; only a kept offset goes through the view.
                cachedStateKey = targetOffsetX;
                cachedOffset = targetOffsetY;
                wasAnimating = false;
            } else {
                // The kept offset is converted by the given view.
                cachedOffset = view2.viewToLayoutOffset(cachedState.offset);
                wasAnimating = cachedState.animating;
                targetOffsetX = item.x;
                targetOffsetY = item.y;
                cachedStateKey = cachedState.stateKey;
            }

            items.g(
                    key,
                    new LayoutItem(
                            item.id,
                            targetOffsetX,
                            targetOffsetY,
                            item.visible,
                            item.alpha,
                            cachedStateKey,
                            cachedOffset,
                            wasAnimating,
                            item.zIndex,
                            item.children,
                            item.width,
                            item.height
                    )
            );

            // Keep the state of visible items for the next call; forget the others.
            final long inputItemId = item.id;
            final boolean inputItemVisible = item.visible;

            // The stored animating flag is always true, because only visible items reach this
            // branch. The next call reads it back as wasAnimating.
            if (inputItemVisible) {
                cache.g(
                        inputItemId,
                        new StateEntry(
                                targetOffsetX,
                                item.viewOffset,
                                inputItemVisible
                        )
                );
            } else {
                // A hidden item loses its entry, so if it shows again it starts from its own x and
                // y.
                cache.h(inputItemId);
            }
        }

        // The result carries the input as well as the built items.
        return new LayoutResult(
                items,
                input
        );
    }
}

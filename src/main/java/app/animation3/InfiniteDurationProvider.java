/*
 * Reports the duration of a ComposeAnimationSource by reading the total duration in nanoseconds
 * from its state each time it is asked, then rounding that up to whole milliseconds.
 */
package app.animation3;

import app.animation2.ComposeAnimationSource;

import java.util.List;

public final class InfiniteDurationProvider<T> implements DurationProvider<ComposeAnimationSource<T>, Object> {
    public final ComposeAnimationSource<T> animation;

    public InfiniteDurationProvider(ComposeAnimationSource<T> composeAnimationSource) {
        this.animation = composeAnimationSource;
        composeAnimationSource.state().transitionState.current.getValue();
        composeAnimationSource.state().targetState.getValue();
    }

    @Override
    public long durationMillis() {
        long longValue = ((Number) this.animation.state().totalDurationNanos.getValue()).longValue();
        List<String> list = AnimationConstants.interruptionHandlingKeys;
        // Adding 999999 before the integer divide rounds any partial millisecond up: 1 ns gives 1
        // ms, 1000000 ns gives 1 ms, 1000001 ns gives 2 ms.
        return (longValue + 999999) / 1000000;
    }
}

/*
 * Contract for an object that reports an animation's duration in whole milliseconds.
 */
package app.animation3;

import androidx.compose.animation.tooling.ComposeAnimation;

public interface DurationProvider<T extends ComposeAnimation, TState> {
    long durationMillis();
}

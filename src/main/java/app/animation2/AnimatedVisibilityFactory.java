/*
 * Builds AnimatedVisibilityAnimation wrappers around boolean Transitions, and implements d3_2 by
 * returning a value read through ha_2.
 */
package app.animation2;

import com.google.android.gms.internal.measurement.ha_2;
import com.google.android.gms.internal.measurement.la_2;

import androidx.compose.animation.core.Transition;

import app.events.d3_2;

public final class AnimatedVisibilityFactory implements d3_2 {

    public static final AnimatedVisibilityAnimation createAnimatedVisibility(Transition visibleState) {
        final String label = visibleState.getLabel();
        return new AnimatedVisibilityAnimation(visibleState);

    }

    @Override
    public Object zza() {
        // The result of b() is narrowed to an int and then boxed, so zza hands back an Integer.
        return (int) ((la_2) ha_2.c.get()).b();
    }

}

/*
 * Computes a repeatable animation's duration as the longest of its transition's child animations,
 * but never less than a fallback value. Each child's length is its delay plus one or two passes of
 * its vectorized spec, depending on repeat mode. The longest child is rounded up from nanoseconds
 * to milliseconds before it is compared with the fallback.
 */
package app.animation3;

import app.animationcore.VectorConverter;
import app.animationcore.DataSource;
import app.animationcore.RepeatSpec;
import app.animationcore.ContactFilters;
import app.animationcore.ContactsUpdater;

import app.animationtooling.AppStyles;
import app.animationtooling.FallbackDuration;

import java.util.Iterator;
import java.util.List;

public final class RepeatableDurationProvider implements DurationProvider<AppStyles, Object> {
    public final AppStyles animation;

    public final FallbackDuration fallbackDuration;

    public RepeatableDurationProvider(AppStyles appStyles, FallbackDuration fallbackDuration) {
        this.animation = appStyles;
        this.fallbackDuration = fallbackDuration;
    }

    /**
     * Expects the child's animationSpec to be a RepeatSpec, and the cast fails otherwise. Example:
     * delay 100, duration 300, Reverse mode gives (100 + 300 * 2) * 1000000 = 700000000 ns.
     */
    public static long totalDurationNanos(ContactFilters.DashboardFeature dashboardFeature) {
        RepeatSpec repeatSpec = (RepeatSpec) dashboardFeature.animationSpec;
        // Reverse mode counts two passes, forward and back; any other repeat mode counts one.
        int iterations = repeatSpec.repeatMode == ContactsUpdater.Reverse ? 2 : 1;
        VectorConverter typeConverter = dashboardFeature.typeConverter;
        DataSource dataSource = repeatSpec.animation.vectorize(typeConverter);
        long durationMillis = (long) dataSource.getDelayMillis() + dataSource.getDurationMillis() * iterations;
        List<String> list = AnimationConstants.interruptionHandlingKeys;
        return durationMillis * 1000000L;
    }

    @Override
    public long durationMillis() {
        // The fallback wins when the transition has no children or only shorter ones.
        return Math.max(maxDurationMillis(), ((Number) this.fallbackDuration.invoke()).longValue());
    }

    public final long maxDurationMillis() {
        Long l;
        Iterator it = this.animation.source.transition.getAnimations().iterator();
        if (it.hasNext()) {
            Object next = it.next();
            long max = totalDurationNanos((ContactFilters.DashboardFeature) next);
            while (it.hasNext()) {
                next = it.next();
                long candidate = totalDurationNanos((ContactFilters.DashboardFeature) next);
                if (max < candidate) {
                    max = candidate;
                }
            }
            l = Long.valueOf(max);
        } else {
            // With no child animations there is no maximum, so the result below falls back to 0
            // ms.
            l = null;
        }
        long longValue = l != null ? l.longValue() : 0L;
        List<String> list = AnimationConstants.interruptionHandlingKeys;
        return (longValue + 999999) / 1000000;
    }
}

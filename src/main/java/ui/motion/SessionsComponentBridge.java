/*
 * Instance factory that passes its container to FirebaseSessionsRegistrar.e and returns the
 * result; it also has a helper that iterates an int range.
 */
package ui.motion;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.InstanceContainer;
import components.InstanceFactory;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class SessionsComponentBridge implements InstanceFactory {
    @Override
    public Object create(InstanceContainer container) {
        return FirebaseSessionsRegistrar.e(container);
    }

    /**
     * IntRange includes both ends: (2, 4) yields 2, 3 and 4, and an i greater than i2 yields
     * nothing.
     */
    public static IntIterator intRangeIterator(int i, int i2) {
        return new IntRange(i, i2).iterator();
    }
}

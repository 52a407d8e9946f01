/*
 * Declares only the Binder interface token for engagement signals callbacks, built by the same
 * dollar-to-dot replacement.
 */
package customtabs;

import android.os.IInterface;

public interface EngagementSignalsCallback extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');
}

/*
 * Declares a handler that claims only the branch destination and has no handle override, so any
 * handling comes from the base class.
 */
package app.deeplink;

import app.deeplink2.DeepLinkHandler;
import app.deeplink2.DeepLinkDestination;
import app.deeplink2.DeepLinkTarget;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BranchDeepLink extends DeepLinkHandler {
    public final List<DeepLinkTarget> supportedTypes = CollectionsKt.listOf(DeepLinkDestination.BRANCH);

    @Override
    public final List<DeepLinkTarget> getSupportedTypes() {
        return this.supportedTypes;
    }
}

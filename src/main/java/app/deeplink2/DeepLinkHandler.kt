package app.deeplink2

import android.net.Uri
import logging.LoggerFactory

/**
 * Handles the deep links of the targets that it lists; [DeepLinkRouter] hands each link to the handler of its target.
 * A handler lists its targets in [types] (or, from Java, [getSupportedTypes]).
 */
abstract class DeepLinkHandler {

    open val types: List<DeepLinkTarget>
        get() = getSupportedTypes()

    open fun getSupportedTypes(): List<DeepLinkTarget> = emptyList()

    fun targets(): List<DeepLinkTarget> = types

    /** Overriders call this first: it logs which target a link was handed to. */
    open fun handle(target: DeepLinkTarget, uri: Uri) {
        logger.debug(target.uriName, uri, "Deep link {} handled: {}")
    }

    private companion object {
        val logger = LoggerFactory.create("DeepLinkHandler")
    }
}

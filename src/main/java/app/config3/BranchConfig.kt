/*
 * Exposes three strings read from app resources, each wrapped in a Lazy. A lookup runs only the
 * first time its value is read, and that result is reused afterwards.
 */
package app.config3

import app.di10.AppResources
import app.di10.StringIds

class BranchConfig {

    val branchKey: Lazy<String> = lazy(BranchKeyLoader)
    val branchHost: Lazy<String> = lazy(BranchHostLoader)
    val branchAppLinkScheme: Lazy<String> = lazy(BranchAppLinkSchemeLoader)

    /**
     * Each loader is a stateless object that reads one string id and returns it unchanged.
     */
    private object BranchKeyLoader : () -> String {
        override fun invoke(): String {
            val key = AppResources.getString(StringIds.branch_key)
            return key
        }
    }

    private object BranchHostLoader : () -> String {
        override fun invoke(): String {
            val host = AppResources.getString(StringIds.branch_host)
            return host
        }
    }

    private object BranchAppLinkSchemeLoader : () -> String {
        override fun invoke(): String {
            val scheme = AppResources.getString(StringIds.branch_app_link_scheme)
            return scheme
        }
    }
}

/*
 * Immutable snapshot of the storefront screen that StorefrontPresenter reads. storeName and
 * storeUrl feed sharing, storefrontAdminUrl the admin link, isClosed the open and close guards,
 * and coverImage the starting cover for change checks. The defaults describe an empty, open store
 * that is not loading.
 */
package app.navigation2

import sitesettings.CoverImage
import sitesettings.LaunchState
import sitesettings.LearnMoreArticle

data class StorefrontState(
    val storeType: LaunchState? = null,
    val storeName: String? = null,
    val storeUrl: String? = null,
    val coverImage: CoverImage? = null,
    val isClosed: Boolean = false,
    val storefrontAdminUrl: String? = null,
    val isStoreLanguageVisible: Boolean = false,
    val learnMoreArticles: List<LearnMoreArticle> = emptyList(),
    val isLoading: Boolean = false
) {
    override fun toString(): String =
        "WebsiteAndStorefrontState(storeType=$storeType, storeName=$storeName, storeUrl=$storeUrl, " +
            "coverImage=$coverImage, isClosed=$isClosed, storefrontAdminUrl=$storefrontAdminUrl, " +
            "isStoreLanguageVisible=$isStoreLanguageVisible, learnMoreArticles=$learnMoreArticles, " +
            "isLoading=$isLoading)"
}

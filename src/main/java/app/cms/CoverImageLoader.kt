/*
 * Loads a store's cover image. loadCover first looks in a cache shared by every instance, keyed by
 * the admin store URL, and ignores entries older than three minutes. On a miss it fetches the
 * cover URL from the repository on an IO thread, with a six-second timeout, and delivers the
 * result on the main thread. Cached and freshly loaded results both pass through
 * applyCachedResult, which caches only usable https URLs and otherwise falls back to the default
 * cover. The callback can fire twice, first with the default cover and then with the loaded one.
 * onCacheInvalidated empties the shared cache for all loaders.
 */
package app.cms

import android.net.Uri
import app.account.CacheStateListener
import app.profile3.AccountSettings
import shipping.ShippingRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import logging.LoggerFactory
import sitesettings.CoverImage
import sitesettings.LaunchState
import sitesettings.PlatformResolver

/**
 * Loads the store cover image, keeping valid results in a short-lived memory cache.
 */

internal class CoverImageLoader(private val imageSource: ShippingRepository) : CacheStateListener {

    private val timeoutMs = loadTimeoutMs
    private val  logger = LoggerFactory.getLogger("CoverImageLoader")

    override fun onCacheInvalidated() {
        // memoryCache lives in the companion object, so clearing it here drops entries for every
        // loader instance.
        memoryCache.value.clear()
    }

    /**
     * Builds the default cover synchronously and never consults the cache or the repository.
     */
    fun getCoverIcon(info: CoverInfo): CoverImage {
        logger.debug("getCoverIcon()")
        val defaultCoverImage = buildDefaultCover(info)
        logger.debug("onLoaded($defaultCoverImage)")
        return defaultCoverImage
    }

    fun loadCover(
        info: CoverInfo,
        showDefaultByError: Boolean,
        onLoaded: (CoverImage) -> Unit
    ): Disposable? {
        logger.debug("loadCover()")

        val longCallback: (CoverImage) -> Unit = { coverImage ->
            logger.debug("onLoaded($coverImage)")
            onLoaded(coverImage)
        }

        // A blank store URL, empty or only whitespace, means no network request is made at all.
        val needLoadCover = !info.accountSettings.storeUrl.isBlank()
        val accountSettings = info.accountSettings

        var disposable: Disposable? = null

        // The key is the same storeUrlForAdmin(true) value that applyCachedResult writes under, so
        // a successful load is found here on the next call.
        val coverCacheKey = accountSettings.storeUrlForAdmin(true)
        var cachedCoverResult: CoverResult? = memoryCache.value[coverCacheKey]
        logger.debug("getCachedCoverResult() = $cachedCoverResult")
        // An expired entry is treated as a miss but stays in the map until a later valid load
        // overwrites it; with the 180,000 ms TTL, an entry 181,000 ms old is ignored.
        if (cachedCoverResult != null && System.currentTimeMillis() - cachedCoverResult.timeStamp > cacheTtlMs) {
            cachedCoverResult = null
        }
        // True only when a fresh cached entry was delivered, which skips both the immediate
        // default cover and the network load.
        val isFallBackFired = cachedCoverResult?.run {
            applyCachedResult(this, info, longCallback)
            true
        } ?: false

        // The default cover is shown right away, while the remote one may still be loaded below
        if (!isFallBackFired && (showDefaultByError || accountSettings.storeUrl.isBlank())) {
            longCallback.invoke(buildDefaultCover(info))
        }

        if (needLoadCover && !isFallBackFired) {
            val requestCallable = Callable {
                val coverUrl = imageSource.getCoverUrl(info.accountSettings.storeUrlForAdmin(true))
                CoverResult(coverUrl)
            }
            // The returned Disposable lets the caller cancel the load; a timeout or repository
            // error goes to the error branch, so with showDefaultByError the callback receives the
            // default cover twice.
            disposable = Single.fromCallable(requestCallable)
                .timeout(timeoutMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ coverResult ->
                    applyCachedResult(coverResult, info, longCallback)
                }, { throwable ->
                    logger.debug("onError(${throwable.message})")
                    longCallback.invoke(buildDefaultCover(info))
                })
        }

        // Null on a cache hit or a blank store URL, because no request was started.
        return disposable
    }

    data class CoverInfo(
        val accountSettings: AccountSettings,
        val storeType: LaunchState,
    )

    /**
     * The timestamp is taken when the result is created, right after the fetch, so cache age
     * counts from when the load finished.
     */
    private data class CoverResult(
        val coverUrl: String?,
        val timeStamp: Long = System.currentTimeMillis()
    )

    object CoverChangeChecker {
        fun isCoverChanged(oldImage: CoverImage?, newImage: CoverImage): Boolean {
            val urlIsChanged = newImage.url == oldImage?.url
            val isEqualsImages = newImage == oldImage
            val isFallbackState = oldImage is CoverImage.Remote && newImage is CoverImage.Default
            // urlIsChanged is true when the URLs are equal; the result is true whenever the URLs
            // differ, and with equal URLs only when the images differ and the change is not a
            // Remote-to-Default swap.
            return !urlIsChanged || (!isEqualsImages && !isFallbackState)
        }
    }

    companion object {
        private val loadTimeoutMs = TimeUnit.SECONDS.toMillis(6)
        private val cacheTtlMs = TimeUnit.MINUTES.toMillis(3)

        private val memoryCache: Lazy<MutableMap<String, CoverResult>> = lazy { mutableMapOf() }

        private fun buildDefaultCover(info: CoverInfo): CoverImage {
            val accountSettings = info.accountSettings
            val platform = PlatformResolver.resolvePlatform(accountSettings)
            return CoverImage.Default(platform, accountSettings.storeUrlForAdmin(true), info.storeType.isLaunched)
        }

        private fun applyCachedResult(
            cachedCoverResult: CoverResult,
            info: CoverInfo,
            onLoaded: (CoverImage) -> Unit
        ) {
            // Only a non-blank URL whose parsed scheme is exactly https survives; an http URL
            // yields null and the default cover.
            val coverUrl = cachedCoverResult.coverUrl
                ?.takeIf { it.isNotBlank() }
                ?.takeIf { Uri.parse(it).scheme == "https" }

            val homeUrl = info.accountSettings.storeUrlForAdmin(true)
            // Only usable URLs are cached, so a failed or unusable result is retried on the next
            // call instead of being served from memory.
            if (coverUrl != null) {
                memoryCache.value[homeUrl] = cachedCoverResult
            }
            val coverImage = if (coverUrl != null) {
                CoverImage.Remote(coverUrl, homeUrl)
            } else {
                buildDefaultCover(info)
            }
            onLoaded(coverImage)
        }
    }
}

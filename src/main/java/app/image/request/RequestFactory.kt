/*
 * Builds the decode options (EmailUsedEffect) for an image request and adjusts them to device
 * policy and cache state. createOptions picks the bitmap config, scale and RGB-565 flag from the
 * request and the target size. applyPolicies takes such options and may downgrade a hardware
 * config or turn network caching off; it returns a new object only when something changed. The
 * hardware bitmap policy is fixed once per factory, and the companion helpers build an ErrorResult
 * with a fallback drawable and decide whether a hardware config suits the request's target view.
 */
package app.image.request

import android.graphics.Bitmap
import android.os.Build
import app.image.target.ViewDrawableTarget
import app.imageloader.ImageLoader
import app.layout2.Dimension
import app.layout2.Scale
import app.layout2.Size2
import coil.request.NullRequestDataException
import util.BitmapConfigs
import util.CacheController
import util.DefaultHardwareBitmapPolicy
import util.HardwareBitmapPolicy
import util.HardwareFlags
import util.LegacyHardwareBitmapPolicy
import util.RequestUtils

public class RequestFactory(
    public val imageLoader: ImageLoader,
    public val cacheStrategy: CacheController,
) {

    /**
     * This is chosen once at construction. The flag wins over the SDK checks; API 26 and 27 (O and
     * O_MR1) get the legacy policy, and every other level gets the default one with logging on.
     */
    public val hardwareBitmapPolicy: HardwareBitmapPolicy = when {
        HardwareFlags.enabled -> DefaultHardwareBitmapPolicy(logEnabled = false)
        Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 -> LegacyHardwareBitmapPolicy()
        else -> DefaultHardwareBitmapPolicy(logEnabled = true)
    }

    /** Create a [EmailUsedEffect] from [request] and [size]. */
    public fun createOptions(
        request: ColorIds,
        size: Size2,
    ): EmailUsedEffect {
        // Branch order matters. First, transformations with an unsupported config force ARGB_8888.
        // Next, any non-HARDWARE config is kept. HARDWARE survives only if both the request/target
        // check and the policy for this size allow it. For example, a HARDWARE request whose
        // target view is attached but not hardware accelerated falls back to ARGB_8888.
        val config = when {
            request.transformations.isNotEmpty() && request.config !in BitmapConfigs.SUPPORTED -> Bitmap.Config.ARGB_8888
            request.config != Bitmap.Config.HARDWARE -> request.config
            !allowHardware(request, request.config) ||
                !hardwareBitmapPolicy.allowHardware(size) -> Bitmap.Config.ARGB_8888
            else -> Bitmap.Config.HARDWARE
        }
        val scale = scale(size, request)
        // Any transformation rules out RGB_565, even when the request asks for it.
        val allowRgb565 = request.allowRgb565 &&
            request.transformations.isEmpty() &&
            config != Bitmap.Config.ALPHA_8

        return EmailUsedEffect(
            context = request.context,
            config = config,
            colorSpace = null,
            size2 = size,
            scale = scale,
            allowInexactSize = RequestUtils.allowInexactSize(request),
            allowRgb565 = allowRgb565,
            allowResize = request.allowResize,
            diskKey = request.diskKey,
            headers = request.headers,
            tags = request.tags,
            listener = request.listener,
            diskCachePolicy = request.diskCachePolicy,
            memoryCachePolicy = request.memoryCachePolicy,
            networkCachePolicy = request.networkCachePolicy,
        )
    }

    /**
     * The two checks are independent, so only config and networkCachePolicy can differ in the
     * copy. When neither applies, the same params instance comes back.
     */
    public fun applyPolicies(params: EmailUsedEffect): EmailUsedEffect {
        var config = params.config
        var networkCachePolicy = params.networkCachePolicy
        var changed = false

        // Only a HARDWARE config is affected; any other config passes through whatever the policy
        // says about conversion.
        if (config == Bitmap.Config.HARDWARE && !hardwareBitmapPolicy.allowsConversion()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        }

        // Network reads are disabled while the cache controller reports them as unavailable.
        if (params.networkCachePolicy.readEnabled) {
            // update() and the isReadable read share one lock on the controller, so another thread
            // synchronizing on it cannot change the state between them.
            val isReadable = synchronized(cacheStrategy) {
                cacheStrategy.update()
                cacheStrategy.isReadable
            }
            if (!isReadable) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            }
        }

        // The copy carries every other field over from params, including colorSpace.
        return if (changed) {
            EmailUsedEffect(
                context = params.context,
                config = config,
                colorSpace = params.colorSpace,
                size2 = params.size2,
                scale = params.scale,
                allowInexactSize = params.allowInexactSize,
                allowRgb565 = params.allowRgb565,
                allowResize = params.allowResize,
                diskKey = params.diskKey,
                headers = params.headers,
                tags = params.tags,
                listener = params.listener,
                diskCachePolicy = params.diskCachePolicy,
                memoryCachePolicy = params.memoryCachePolicy,
                networkCachePolicy = networkCachePolicy,
            )
        } else {
            params
        }
    }

    private fun scale(
        size: Size2,
        request: ColorIds,
    ): Scale {
        return when {
            // Either undefined dimension forces FIT. For example, a size with a defined width but
            // an undefined height still uses FIT and ignores request.scale.
            size.width == Dimension.Undefined || size.height == Dimension.Undefined -> Scale.FIT
            else -> request.scale
        }
    }

    public companion object {
        @JvmStatic
        public fun errorResult(
            request: ColorIds,
            throwable: Throwable,
        ): ErrorResult {
            // A NullRequestDataException prefers the placeholder resolved with null width and
            // height, falling back to the error drawable at the request's size. Any other
            // throwable goes straight to the error drawable.
            return when (throwable) {
                is NullRequestDataException -> ErrorResult(
                    request = request,
                    drawable = RequestUtils.resolveDrawable(request, null, null, request.defaults.placeholder)
                        ?: RequestUtils.resolveDrawable(request, request.width, request.height, request.defaults.error),
                    throwable = throwable,
                )
                else -> ErrorResult(
                    request = request,
                    drawable = RequestUtils.resolveDrawable(request, request.width, request.height, request.defaults.error),
                    throwable = throwable,
                )
            }
        }

        /**
         * Every config except HARDWARE is allowed. HARDWARE needs allowHardwareBitmaps, and for a
         * ViewDrawableTarget the view must not be attached without hardware acceleration. A
         * detached view passes, because acceleration is checked only while attached.
         */
        @JvmStatic
        public fun allowHardware(request: ColorIds, config: Bitmap.Config?): Boolean {
            if (config != Bitmap.Config.HARDWARE) return true
            if (!request.allowHardwareBitmaps) return false
            val target = request.target
            if (target is ViewDrawableTarget) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) return false
            }
            return true
        }
    }
}

package com.ecwid.android

/**
 * The app's build-time feature switches: which push channels it serves besides its own
 * messaging, and whether the scanner offers adding a product without options.
 */
object AppFeatures {

    @JvmField
    val isParsePushEnabled: Boolean = true

    @JvmField
    val noOptionAvailable: Boolean = true

    @JvmField
    val webPushFeature: Feature = Feature(true)

    class Feature(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }
}

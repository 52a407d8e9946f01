package com.ecwid.android.uikit

/** The Glide loads with the app's cache options, under the name some widgets import. */
typealias ImageLoader = images.ImageCacheProvider

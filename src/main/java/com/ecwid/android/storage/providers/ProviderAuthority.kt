package com.ecwid.android.storage.providers

import app.di10.AppResources

/** The authority that [CachedFileProvider] serves the app's cached files under: the app's package name plus ".cachedfiles". */
class ProviderAuthority {
    companion object {
        val authority: String
            get() = AppResources.context.packageName + ".cachedfiles"
    }
}

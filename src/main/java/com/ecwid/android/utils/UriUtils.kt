package com.ecwid.android.utils

import android.net.Uri
import sso.links.SessionProvider

/** Links into the store's own control panel, on the host that the app's session talks to. */
object UriUtils {

    @JvmStatic
    fun isInternalLink(uri: Uri): Boolean = uri.host != null && uri.host == SessionProvider.current().host()
}

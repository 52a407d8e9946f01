package com.google.android.material.bottomsheet

import android.util.Log
import app.update.AppUpdateHelper
import com.google.android.gms.tasks.OnFailureListener

/**
 * The failure listener of [AppUpdateHelper]'s update check: a failed check is logged and posts no
 * event, so what the app shows about updates stays as it was.
 */
class i_2(private val helper: AppUpdateHelper) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("AppUpdateHelper", "checkForUpdate() failed", e)
    }
}

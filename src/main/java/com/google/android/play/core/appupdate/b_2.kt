package com.google.android.play.core.appupdate

import com.google.android.gms.tasks.Task

/** Play's AppUpdateManager under its short name: a() asks Play for the update info (as a_2). */
class b_2(private val manager: AppUpdateManager) {
    fun a(): Task<a_2> = manager.appUpdateInfo.continueWith { a_2(it.result) }
}

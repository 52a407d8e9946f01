package com.ecwid.android.ui.common.system

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** Lets a screen draw behind the system bars. */
object EdgeToEdge {
    fun setup(activity: ComponentActivity) = activity.enableEdgeToEdge()
}

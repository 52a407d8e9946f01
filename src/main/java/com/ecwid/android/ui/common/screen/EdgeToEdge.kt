package com.ecwid.android.ui.common.screen

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * The state of the blocking screen shown while the account is loaded or a login link is applied: shown, hidden,
 * and whether the user confirmed the pending login. Dialogs and messages go over the given activity.
 */
class EdgeToEdge private constructor() {

    @Volatile
    var isShown: Boolean = false
        private set

    @Volatile
    var isConfirmed: Boolean = false
        private set

    fun show() {
        isShown = true
    }

    fun hide() {
        isShown = false
    }

    /** A confirmed login is on its way: the screen stays until it is done. */
    fun confirm() {
        isConfirmed = true
        isShown = true
    }

    /** Back to the start, as after a logout. */
    fun reset() {
        isShown = false
        isConfirmed = false
    }

    companion object {
        private val instance = EdgeToEdge()

        @JvmStatic
        fun getInstance(): EdgeToEdge = instance

        @JvmStatic
        fun showDialog(activity: FragmentActivity, dialog: DialogFragment) =
            dialog.show(activity.supportFragmentManager, dialog.javaClass.name)

        @JvmStatic
        fun showMessage(activity: Activity, @StringRes message: Int) =
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}

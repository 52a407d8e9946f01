package com.ecwid.android.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator
import m.a.a.i.d

/**
 * A screen's navigator: places the fragments of the screens that its router opens in the activity's container
 * (Cicerone's [AppNavigator]). Activities register it in [RouterRegistry] while their fragments are resumed.
 * Subclasses take over some screens by overriding [c] (or [forward]) and hand the rest to super. Screens that a
 * handler added by [addScreenHandler] claims are opened by that handler instead.
 */
open class FragmentRouter(activity: FragmentActivity, containerId: Int) : AppNavigator(activity, containerId) {

    /** The fragment manager the screens are placed with. */
    val manager: FragmentManager
        get() = fragmentManager

    /** Opens the command's screen at once, as if the router had sent it. */
    fun route(command: d) = applyCommands(arrayOf(command))

    /** Back: closes the top screen, and the activity with the last one. */
    fun handleBackPress() = applyCommands(arrayOf(Back()))

    override fun applyCommand(command: Command) {
        if (command is d) forward(command) else super.applyCommand(command)
    }

    override fun forward(command: Forward) = forward(d(command))

    open fun forward(command: d) = c(command)

    open fun c(command: d) {
        val screen = command.a()
        if (screenHandlers.any { it(screen, activity) }) return
        super.forward(command.toForward())
    }

    companion object {
        private val screenHandlers = mutableListOf<(Screen, FragmentActivity) -> Boolean>()

        /** A handler returns true for a screen that it opened itself; the first that does wins. */
        @JvmStatic
        fun addScreenHandler(handler: (Screen, FragmentActivity) -> Boolean) {
            screenHandlers += handler
        }
    }
}

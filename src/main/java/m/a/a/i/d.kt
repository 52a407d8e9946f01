package m.a.a.i

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Screen

/**
 * Cicerone's [Forward] command under the short name the routers use: a() gives the screen to open. A router's
 * Forward reaches the screens' navigators as one of these (see com.ecwid.android.navigation.FragmentRouter).
 */
class d(private val screen: Screen) : Command {

    constructor(forward: Forward) : this(forward.screen)

    fun a(): Screen = screen

    /** The same command as Cicerone's own. */
    fun toForward(): Forward = Forward(screen)

    override fun toString(): String = "Forward($screen)"
}

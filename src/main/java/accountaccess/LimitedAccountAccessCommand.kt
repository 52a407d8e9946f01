package accountaccess

import com.ecwid.android.ui.limitedaccountaccess.LimitedAccountAccessFragment
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** Puts the limited-access screen in place of the current one. */
fun LimitedAccountAccessCommand() = Replace(FragmentScreen { LimitedAccountAccessFragment() })

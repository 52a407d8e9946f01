package com.ecwid.android.extensions.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The activities' fragment lookups; each hands on to [app.transition2.FragmentUtils.findOrAddFragment]. */
object FragmentUtils {

    /** The fragment under [tag], or the one that [create] makes, added into [containerViewId] under [tag]. */
    @JvmStatic
    fun <T : Fragment> findOrAdd(
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
        tag: String,
        create: () -> T,
    ): T = app.transition2.FragmentUtils.findOrAddFragment(fragmentManager, containerViewId, tag, create)

    @JvmStatic
    fun <T : Fragment> findOrCreateFragment(
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
        tag: String,
        create: () -> T,
    ): T = findOrAdd(fragmentManager, containerViewId, tag, create)
}

package com.ecwid.android.extensions.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ecwid.android.extensions.fragments.findOrAddFragment

/** The fragment under [tag], or the one that [create] makes, added into [containerViewId] under [tag]. */
fun <T : Fragment> FragmentManager.getOrAddFragment(
    @IdRes containerViewId: Int,
    tag: String,
    create: () -> T,
): T = findOrAddFragment(containerViewId, tag, create)

/**
 * Puts the fragment that [create] makes into [containerViewId] under [tag], in place of what the container holds,
 * and returns it; when a fragment under [tag] is already there (as after a configuration change), [create] is not
 * called and that fragment is returned.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> FragmentManager.replaceFragment(
    @IdRes containerViewId: Int,
    tag: String,
    create: () -> T,
): T = findFragmentByTag(tag) as T?
    ?: create().also { beginTransaction().replace(containerViewId, it, tag).commit() }

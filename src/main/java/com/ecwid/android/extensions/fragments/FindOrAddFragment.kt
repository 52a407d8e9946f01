package com.ecwid.android.extensions.fragments

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.transition2.FragmentUtils

/** The fragment under [tag], or the one that [createNewFragment] makes, added into [containerViewId] under [tag]. */
fun <T : Fragment> FragmentManager.findOrAddFragment(
    @IdRes containerViewId: Int,
    tag: String,
    createNewFragment: () -> T,
): T = FragmentUtils.findOrAddFragment(this, containerViewId, tag, createNewFragment)

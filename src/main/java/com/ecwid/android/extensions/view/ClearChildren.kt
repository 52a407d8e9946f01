package com.ecwid.android.extensions.view

import android.view.ViewGroup

/** Removes every child view. */
fun ViewGroup.clearChildren() = removeAllViews()

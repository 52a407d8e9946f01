package com.ecwid.android.features.linkup

/** What a click on the link-up screen's close button does. */
typealias LinkupCloseClick = () -> Unit

package com.ecwid.android.features.linkup

/** What a click on the link-up screen's Learn more (help center) button does. */
typealias LinkupHelpCenterClick = () -> Unit

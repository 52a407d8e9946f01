package com.ecwid.android.features.linkup

/** What a click on the link-up screen's Manage button does. */
typealias LinkupManageClick = () -> Unit

package com.ecwid.android.ui.files

/** A file of an order line or of an option, under the name that the order views use: the app's FileItem. */
typealias OrderFile = files.FileItem

package com.ecwid.android.ui

/** The scanners' hand-over of a scan, under the name of the one the QR sign-in's login screen follows. */
typealias ScannerResultViewModel = app.resources.MediatorViewModel

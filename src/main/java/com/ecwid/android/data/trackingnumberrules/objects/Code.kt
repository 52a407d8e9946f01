package com.ecwid.android.data.trackingnumberrules.objects

/** A scanned code, as the scanner hands it on. */
typealias Code = app.barcode.Code

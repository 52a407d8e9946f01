package com.journeyapps.barcodescanner

import android.content.Intent

/** Holder of the scanner screens' result callback. */
class f_2 {

    /** A scanner screen that takes the result intent of a scan: true when it found and handled a code in it. */
    interface d {
        fun k(intent: Intent): Boolean
    }
}

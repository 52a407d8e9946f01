/*
 * Keeps every subclass instance registered with the shared event bus from onCreate until
 * onDestroy.
 */
package com.ecwid.android.ui.skeleton.activity

import android.os.Bundle
import com.ecwid.android.bus.OttoBus

@Deprecated("Do not use otto bus")
open class BaseOldActivity : BaseActivity() {

    protected lateinit var otto: OttoBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otto = OttoBus.instance
        otto.register(this)
    }

    override fun onDestroy() {
        // Unregistering happens before the base teardown runs.
        otto.unregister(this)
        super.onDestroy()
    }
}

/*
 * Finishes the watched activity when a "finish_all_activities" broadcast arrives and its extras
 * select it. The receiver is registered at ON_CREATE and removed at ON_DESTROY.
 */
package com.ecwid.android.ui.skeleton.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FinishLifecycleObserver(private val activity: Activity) : LifecycleObserver {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val finishExcept = intent.getStringExtra("finish_except")
            val finishOnly = intent.getStringExtra("finish_only")
            val className = activity.javaClass.kotlin.simpleName
            // Matching uses the simple class name. With no extras every activity finishes. With
            // finish_except="A" all but A finish, and with finish_only="A" only A finishes. When
            // both extras are set, no branch matches and nothing finishes.
            when {
                finishOnly == null && finishExcept != className -> activity.finish()
                finishExcept == null && finishOnly == className -> activity.finish()
                finishExcept == null && finishOnly == null -> activity.finish()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun register() {
        activity.registerReceiver(receiver, IntentFilter("finish_all_activities"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        activity.unregisterReceiver(receiver)
    }
}

/*
 * Holds back every MapView lifecycle call until initialize() runs. Until then, each override only
 * records the latest lifecycle state, the saved bundle and whether low memory was signalled.
 * initialize() then replays onCreate, onStart and onResume in that order, stopping at the recorded
 * state, and delivers a pending onLowMemory afterwards. After a destroy, initialize() has no
 * effect.
 */
package com.ecwid.android.ui.widgets

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.MapView

// Buffers the map's lifecycle calls until initialize() is called, then replays the recorded
// lifecycle state and any pending onLowMemory() call.
class DeferredMapView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : MapView(context, attrs) {

  internal var initialized = false
  /**
   * Holds the latest callback's state even before initialization; for example, onCreate, onStart,
   * onResume and then onPause leave STARTED, so initialize() replays onCreate and onStart but not
   * onResume.
   */
  private var lifecycleState = Lifecycle.State.INITIALIZED
  private var savedState: Bundle? = null
  private var pendingLowMemory = false

  override fun onCreate(savedInstanceState: Bundle?) {
    if (initialized) {
      super.onCreate(savedInstanceState)
    } else {
      // Kept so initialize() can pass the bundle to the deferred onCreate.
      this.savedState = savedInstanceState
    }
    this.lifecycleState = Lifecycle.State.CREATED
  }

  override fun onDestroy() {
    if (initialized) {
      super.onDestroy()
    }
    lifecycleState = Lifecycle.State.DESTROYED
  }

  override fun onLowMemory() {
    if (initialized) {
      super.onLowMemory()
    } else {
      pendingLowMemory = true
    }
  }

  override fun onPause() {
    if (initialized) {
      super.onPause()
    }
    // Pausing moves back one step to STARTED, which matches how the Lifecycle.State values are
    // ordered.
    lifecycleState = Lifecycle.State.STARTED
  }

  override fun onResume() {
    if (initialized) {
      super.onResume()
    }
    lifecycleState = Lifecycle.State.RESUMED
  }

  override fun onStart() {
    if (initialized) {
      super.onStart()
    }
    lifecycleState = Lifecycle.State.STARTED
  }

  override fun onStop() {
    if (initialized) {
      super.onStop()
    }
    lifecycleState = Lifecycle.State.CREATED
  }

  fun initialize() {
    // A destroyed view is never brought up, and a second call returns early so no super callback
    // runs twice.
    if (lifecycleState === Lifecycle.State.DESTROYED || initialized) {
      return
    }
    if (lifecycleState.isAtLeast(Lifecycle.State.CREATED)) {
      super.onCreate(savedState)
    }
    if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
      super.onStart()
    }
    if (lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
      super.onResume()
    }
    // From here on, each override forwards straight to MapView.
    initialized = true
    if (pendingLowMemory) {
      super.onLowMemory()
      pendingLowMemory = false
    }
  }
}

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/** SavedStateHandleSupport under the short name the code uses: a(extras) is extras.createSavedStateHandle(). */
object u0_2 {
    @JvmStatic
    fun a(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}

/*
 * Keeps one shared flow of keyboard-visibility booleans per view, built on the first request and
 * returned from the cache after that. Depending on the SDK level, either a window insets listener
 * or a global layout listener is installed, and each gets a non-suspending emit callback that
 * pushes into the flow. When the view detaches, its cache entry is removed and the installed
 * listener is unregistered, so the next request builds everything again.
 */
package app.core2

import android.annotation.SuppressLint
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.di10.AppResources
import app.insets.KeyboardInsetsListener
import app.keyboard.KeyboardUtils
import app.resources.DimenResources
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.jvm.internal.Ref

/** Helper to retrieve current keyboard visibility flow */
object KeyboardVisibility {

    @JvmField
    val approximateKeyboardHeight = AppResources.getDimensionPixelSize(DimenResources.approximate_keyboard_height)
    /**
     * Cache that keyboardFlow reads and RemoveViewEntry prunes; entries are matched by view
     * equality.
     */
    val flows = arrayListOf<KeyboardFlow>()

    fun keyboardFlow(view: View): Flow<Boolean> {
        return flows.find { it.view == view }?.flow ?: run {
            // With no replay, new collectors get only later values; the single extra slot with
            // DROP_OLDEST keeps tryEmit from suspending and keeps the newest value when a
            // collector lags.
            val sharedFlow = MutableSharedFlow<Boolean>(
                replay = 0,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
            val emit = TryEmitReference(sharedFlow)

            // Null on the insets path, and the detach callback uses that null to decide which
            // listener to remove.
            val layoutListener = if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                // Shared state for the insets listener
                val visibilityFlag = Ref.BooleanRef()
                ViewCompat.setOnApplyWindowInsetsListener(view, KeyboardInsetsListener(view, visibilityFlag, emit))
                null
            } else {
                KeyboardVisibilityListener(view, emit).also { view.viewTreeObserver.addOnGlobalLayoutListener(it) }
            }

            // On detach the cached entry and the listeners are dropped, so a later call for this
            // view builds a new flow.
            val removeEntry = RemoveViewEntry(view)
            // Declared before it is assigned so the callback can unregister itself.
            lateinit var detachListener: DetachListener
            detachListener = DetachListener {
                removeEntry.invoke()
                if (layoutListener != null) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                } else {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                }
                view.removeOnAttachStateChangeListener(detachListener)
            }
            view.addOnAttachStateChangeListener(detachListener)

            sharedFlow.asSharedFlow().also {
                flows.add(KeyboardFlow(view, it))
            }
        }
    }

    data class KeyboardFlow(
        val view: View,
        val flow: Flow<Boolean>
    )

    class DetachListener(val detachCallback: () -> Unit) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) = Unit

        override fun onViewDetachedFromWindow(v: View?) {
            detachCallback.invoke()
        }
    }

    object KeyboardHidingTouchListener : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (ContextCompat.getSystemService(view.context, InputMethodManager::class.java)?.isAcceptingText == true) {
                KeyboardUtils.hideKeyboard(view)
            }
            // Returning false leaves the touch unconsumed, so the view still handles it normally.
            return false
        }
    }

}

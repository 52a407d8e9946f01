/*
 * Cycles through valuesList inside a FrameLayout using two subclass-built children: mainView holds
 * the current value and transitionView the next one. AdvanceRunnable runs the composite transition
 * between them, then advances the position, rebinds both views and reposts itself after duration.
 * restart, triggered on attach when there are at least two values, returns to the first value and
 * starts the loop after layout.
 */
package com.ecwid.android.uikit.widgets.animated

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.layout.OneShotLayoutListener
import app.resources.StyleableResources

abstract class AnimatedView<V : View, T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var maxHeight: Int? = null

    var valuesList: List<T> = emptyList()
        set(value) {
            field = value
            // Keeps the index in range: if index 4 is showing and a 3-item list arrives, it resets
            // to 0. Empty lists skip rebinding because updateViews indexes into the list.
            if (currentPosition >= value.size) currentPosition = INITIAL_INDEX
            if (value.isNotEmpty()) {
                updateViews()
            }
        }

    /**
    Specifies how long each value should be visible in a loop, before starting its replacement.
     */
    var duration: Long = 2000

    private var currentPosition = INITIAL_INDEX

    private val transitions: CompositeTransition<V> = CompositeTransition(
        listOf(
            FadeAnimation(),
            SlideAnimation()
        )
    )

    private val advanceRunnable = AdvanceRunnable()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created and added as a child on first access, so the stacking order of the two children
     * depends on which property is read first.
     */
    private val mainView: V by lazy {
        createView().also { addView(it) }
    }
    private val transitionView: V by lazy {
        createView().also { addView(it) }
    }


    inner class AdvanceRunnable : Runnable {
        override fun run() {
            runTransition(this@AnimatedView)
        }
    }

    /**
     * Clears a view before it gets bound to another value
     */
    open fun clearView(view: V) {}

    abstract fun createView(): V
    abstract fun bindView(view: V, value: T)

    private fun runTransition(view: AnimatedView<V, T>) {
        transitions.start(mainView, transitionView) {
            transitions.reset(mainView, transitionView)
            currentPosition = nextShownPosition
            updateViews()
        }
        // Posted as soon as the transition starts, so duration counts from one start to the next,
        // not from the end of the animation.
        handler.postDelayed(advanceRunnable, duration)
    }

    /**
     * Called each time the animation cycle is restarted
     */
    open fun onCycleStart() {}

    companion object {
        private const val INITIAL_INDEX = 0

        fun restart(view: AnimatedView<*, *>) {
            with(view){
                handler.removeCallbacks(advanceRunnable)
                currentPosition = INITIAL_INDEX
                onCycleStart()
                transitionView.viewTreeObserver.addOnGlobalLayoutListener(OneShotLayoutListener(transitionView) {
                    transitions.reset(mainView, transitionView)
                    updateViews()
                    // Cleared again in case several restarts queued listeners before layout, so
                    // only one advance stays pending.
                    handler.removeCallbacks(advanceRunnable)
                    handler.postDelayed(advanceRunnable, duration)
                })
            }
        }
    }

    /**
     * Measuring needs a real width, so if the view is not yet laid out this retries after the
     * first layout change.
     */
    fun measureWhenLaidOut(): Unit =
        if (height > 0) {
            maxHeight = getMaxHeight()
            invalidate()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Avoid running needless measurement with each layout pass
                    v.removeOnLayoutChangeListener(this)
                    measureWhenLaidOut()
                }
            })
        }

    /**
     * Measures a throwaway view for each value at the current exact width and an unbounded height,
     * then keeps the tallest result; these views are never attached.
     */
    private fun getMaxHeight(): Int {
        var maxHeightSEen = 0
        valuesList.forEach { value ->
            createView().let { view ->
                bindView(view, value)
                view.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val measuredHeight = view.measuredHeight
                if (measuredHeight > maxHeightSEen) maxHeightSEen = measuredHeight
            }
        }
        // Rebinds the visible views because binding a throwaway view can take a value's view away
        // from them, as AnimatedViewGroup does.
        updateViews()
        return maxHeightSEen
    }

    /**
     * Wraps to 0 after the last index; with size 3 the order is 0, 1, 2, 0. With one value, both
     * views show the same item.
     */
    private val nextShownPosition: Int
        get() = if (currentPosition == valuesList.size - 1) 0 else currentPosition + 1


    fun updateViews() {
        clearView(mainView)
        bindView(mainView, valuesList[currentPosition])
        clearView(transitionView)
        bindView(transitionView, valuesList[nextShownPosition])
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cycling needs at least two values, and posting runs the restart on a later main-thread
        // message.
        if (valuesList.size > 1) post { restart(this) }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(advanceRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Once maxHeight is known, every value gets the same exact height, so the widget does not
     * resize as the values change.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        maxHeight?.let {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(it, MeasureSpec.EXACTLY))
        }
            ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    interface Transition<V> {
        /**
         * CompositeTransition expects each implementation to invoke onDone exactly once per start
         * call.
         */
        fun start(a: View, b: View, onDone: () -> Unit)
        fun reset(a: View, b: View)
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            StyleableResources.AnimatedView,
            defStyleAttr,
            0
        ).apply {
            // getInt takes an Int, so the 2000 ms default is narrowed and the result widened back
            // to Long.
            duration =
                getInt(StyleableResources.AnimatedView_android_duration, duration.toInt()).toLong()
            recycle()
        }
    }
}

package com.ecwid.android.ui.dashboard.todoview.todocard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import app.dashboard2.ToolbarMenuClickListener
import app.R
import app.resources.StyleableResources
import app.resources.TodoStrings
import views.visible
import widgets.setupToolbarMenu

import com.ecwid.android.ui.common.webview.DispatchClickListener

class DashboardTodoCardWidget : FrameLayout {

    /**
     * Both constructors end in initView; the two-argument form uses a default style attribute of
     * 0.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    internal lateinit var toolbar: Toolbar
    private lateinit var contentContainer: ViewGroup
    internal lateinit var progressBar: ProgressBar

    var onDoneClick: (() -> Unit)? = null
    @JvmField
    var onProgressClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    private fun initView(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) {
        // This inflate already passes through the addView override below while contentContainer is
        // still unassigned. That works only as long as the inflated view does not carry the
        // content tag.
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_todo_card_widget, this)

        toolbar = findViewById(R.id.view_dashboard_todo_card_widget_toolbar_title)
        contentContainer =  findViewById(R.id.view_dashboard_todo_card_widget_linear_layout_container)
        progressBar = findViewById(R.id.view_dashboard_todo_card_widget_progressbar)

        val attributes = context.obtainStyledAttributes(attrs, StyleableResources.DashboardTodoCardWidget, defStyleAttr, 0)
        // show_actions defaults to true when the attribute is absent. The title comes back null
        // when absent, and then the toolbar keeps whatever title the layout gives it.
        val showActions = attributes.getBoolean(StyleableResources.DashboardTodoCardWidget_show_actions, true)
        val label = attributes.getString(StyleableResources.DashboardTodoCardWidget_android_title)

        // The toolbar menu is installed and the progress bar made visible only when actions are
        // shown. Otherwise the progress bar keeps the visibility set by the layout.
        if (showActions) {
            toolbar.setupToolbarMenu(R.menu.menu_todo_dashboard, R.id.menu_dashboard_todo_mark_as_done, R.id.menu_dashboard_todo_done_all)
            progressBar.visible()
        }

        if (label != null) {
            toolbar.title = label
        }

        progressBar.setOnClickListener(DispatchClickListener(this, 1))

        toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this))

        // Recycled only after every read, because the typed array must not be used once it is
        // recycled.
        attributes.recycle()
    }

    // Children tagged as card content go into the inner container
    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        // Runs for every child added with params, including children declared inside this widget
        // in an enclosing layout. A tagged child has its params replaced with MATCH_PARENT and
        // goes into contentContainer. Every other child keeps its params and is added directly to
        // this FrameLayout.
        if (getContext().getString(TodoStrings.card_view_content_tag) == view?.tag) {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            contentContainer.addView(view, params)
        } else {
            super.addView(view, params)
        }
    }

    fun setMaxProgress(max: Int) {
        progressBar.max = max
    }

    fun setProgress(progress: Int) {
        // The update is animated, and the progress bar clamps the value to 0..max. For example,
        // with max 5, a call with 7 shows a full bar.
        progressBar.setProgress(progress, true)
    }

    fun getAnchorView(): View = progressBar

    /**
     * Expects the menu that initView installs only when show_actions is true. Without that menu,
     * findItem returns null and setting isVisible throws. The progress bar is made visible either
     * way.
     */
    fun hideMenuItems() {
        toolbar.menu.findItem(R.id.menu_dashboard_todo_done_all).isVisible = false
        toolbar.menu.findItem(R.id.menu_dashboard_todo_mark_as_done).isVisible = false
        progressBar.visible()
    }

    /** Some of the card's items are done: the progress bar shows how many. */
    fun showPartialProgress() {
        progressBar.visible()
    }

    companion object {
        /** Read by the card's Java listeners before they act on it. */
        const val stability = 0
    }
}

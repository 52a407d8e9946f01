package app.dashboard2

import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoItemView

/**
 * A callable action that only re-enables the given view when invoked.
 */
class SetEnabledAction(val view: DashboardTodoItemView) : (() -> Unit) {

    override fun invoke() {
        view.isEnabled = true
    }

}

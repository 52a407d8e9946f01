package app.dashboard.today

import com.ecwid.android.ui.dashboard.todolist.ToDoListFragment

internal class ToDoListFragmentFactory : () -> ToDoListFragment {
    override fun invoke() = ToDoListFragment()

    companion object {
        // One shared factory; each invoke still returns a new fragment.
        val FACTORY = ToDoListFragmentFactory()
    }
}

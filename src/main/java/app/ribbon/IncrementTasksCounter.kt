/*
 * Reducer that raises the background-task count by one. The view model applies it when a ribbon
 * save starts, and ProductRibbonStateMapper lowers the count when the save ends.
 */
package app.ribbon

class IncrementTasksCounter : (RibbonColorPickerState) -> RibbonColorPickerState {
    override fun invoke(state: RibbonColorPickerState): RibbonColorPickerState {
        return state.copy(backgroundTasksCounter = state.backgroundTasksCounter + 1)
    }

    companion object {
        /**
         * A single shared instance, since the reducer holds no state of its own.
         */
        val incrementTasks: (RibbonColorPickerState) -> RibbonColorPickerState = IncrementTasksCounter()
    }
}

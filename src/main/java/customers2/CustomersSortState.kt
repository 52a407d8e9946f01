package customers2

import app.contacts.LoadingState

/**
 * Data класс, сохраняющий состояние выбранных опция сортировки.
 */
data class CustomersSortState(
    /**Селектировання опция сортировки*/
    val selectedSortOptions: LoadingState = LoadingState.DEFAULT
)

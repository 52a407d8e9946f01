package customers2

import app.contacts.LoadingState

/**
 * Sealed result type with a single variant carrying the chosen sort option.
 */
sealed interface SendResults {
    /**
     * Результат с выбранными опциями сортировки.
     * @param sortOptions Текущая селектировання опция сортировки
     */
    data class SendResult(val sortOptions: LoadingState) : SendResults
}

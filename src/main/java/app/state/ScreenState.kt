package app.state

/**
 * Состояние экрана.
 * Определяет, какой экран показывать.
 *
 * CONTENT - состояние экрана контента каких-либо данных.
 * LOADING - состояние экрана загрузки.
 * SEARCH - состояние экрана поиска
 * EMPTY - состояние экрана пустых данных
 * */
enum class ScreenState {
    /**
     * Declaration order sets ordinal values, so reordering changes ordinal().
     */
    CONTENT,
    LOADING,
    SEARCH,
    EMPTY,
}

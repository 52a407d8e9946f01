package app.customers.list

/**
 * Customer List mode.
 */
internal enum class ListMode {
    /**
     * Both values make the presenter hide the creation button.
     */
    LIST,
    SELECT_CUSTOMER,
}

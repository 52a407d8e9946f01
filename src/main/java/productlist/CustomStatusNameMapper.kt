package productlist

/**
 * Adapts OrderAnalytics' status names to a plain String-to-String function.
 */
class CustomStatusNameMapper(
    private val table: OrderAnalytics
) : (String) -> String {

    override fun invoke(status: String): String {
        return table.getCustomStatusName(status)
    }
}

package productlist

/**
 * Adapts StatusNameProvider to a plain String-to-String function.
 */
class CustomStatusNameMapper(
    private val table: StatusNameProvider
) : (String) -> String {

    override fun invoke(status: String): String {
        return table.getCustomStatusName(status)
    }
}

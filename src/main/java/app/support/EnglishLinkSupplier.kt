/*
 * Returns the first link marked EN, or null when the list has none.
 */
package app.support

 class EnglishLinkSupplier(private val links:List<LocalizedLink>) : () -> LocalizedLink? {

    override fun invoke(): LocalizedLink? {
        return links.firstOrNull { it.locale == LocalizedLink.Language.EN }
    }
}

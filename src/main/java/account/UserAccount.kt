/*
 * Immutable record of one store's id, name, URLs, token and role, with a shared blank EMPTY
 * instance.
 */
package account

data class UserAccount(
    val storeId: Long,
    val storeName: String,
    val storeUrl: String,
    val storeLogoUrl: String,
    val token: String,
    val accountRole: String
) {
    companion object {
        @JvmField
        val EMPTY = UserAccount(0L, "", "", "", "", "")
    }
}

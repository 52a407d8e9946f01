/*
 * Immutable account record whose text form labels accountName as name and inUse as isInUse.
 */
package app.account

data class Account2(
    val id: String, val accountName: String, val webAddress: String,
    val logoUrl: String, val inUse: Boolean,
) {
    override fun toString(): String {
        return "Account(id=$id, name=$accountName, web=$webAddress, " +
                "logoUrl=$logoUrl, isInUse=$inUse)"
    }
}

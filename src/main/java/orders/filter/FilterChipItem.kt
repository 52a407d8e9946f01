package orders.filter

/**
 * One chip of a status filter: the title it shows and the stored name of the status it stands for, which is also
 * what tells two items apart.
 */
interface FilterChipItem {

    fun getTitle(): String

    fun getRealmName(): String

    val id: String
        get() = getRealmName()
}

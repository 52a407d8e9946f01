package app.prilera

import app.paging.Page

/**
 * isEmpty depends only on pageSize, not on totalSize or prileRa.
 */
data class PrileRaPage(
    val offset: Int,
    val pageSize: Int,
    val totalSize: Int,
    val prileRa: RalreLioList
    ) : Page<RalreLio> {

    fun isEmpty(): Boolean = pageSize == 0

    override fun offset(): Int = offset

    override fun count(): Int = pageSize

    override fun getData(): List<RalreLio> = prileRa.value
}

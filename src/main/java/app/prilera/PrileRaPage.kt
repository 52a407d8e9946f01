package app.prilera

import app.paging.Page

/**
 * isEmpty depends only on pageSize, not on totalSize or prileRa.
 */
data class PrileRaPage(
    override val offset: Int,
    override val pageSize: Int,
    override val totalSize: Int,
    val prileRa: RalreLioList
    ) : Page<RalreLio> {

    override fun isEmpty(): Boolean = pageSize == 0
}

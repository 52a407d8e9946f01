package tags

/** Names a store's push channel the way the installation's channels are named: the channel's prefix, then the store id. */
object ImageTagBuilder {

    fun build(storeId: Any?, prefix: String): String = "$prefix$storeId"
}

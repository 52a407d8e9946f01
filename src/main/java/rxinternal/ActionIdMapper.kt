package rxinternal

/** Accepts every editor action id. */
object ActionIdMapper : (Int) -> Boolean {
    override fun invoke(actionId: Int): Boolean = true
}

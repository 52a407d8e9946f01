package app.core2

/**
 * An empty array also yields true.
 */
object AllGrantedCheck : (BooleanArray) -> Boolean {
    // True only when no entry is set.
    override fun invoke(b: BooleanArray) = b.none { it }
}

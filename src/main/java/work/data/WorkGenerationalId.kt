/*
 * Pairs a work spec id with a generation number, and equality compares both.
 */
package work.data

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int,
)

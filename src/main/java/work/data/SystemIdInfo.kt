/*
 * Associates a work spec id and its generation with an integer system id.
 */
package work.data

data class SystemIdInfo(
    @JvmField
    val workSpecId: String,

    val generation: Int,

    @JvmField
    val systemId: Int,
)

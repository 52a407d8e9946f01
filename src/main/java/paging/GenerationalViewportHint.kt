/*
 * Pairs a viewport hint with an integer generation, so that hints can be ordered.
 */
package paging

data class GenerationalViewportHint(
    val generationId: Int,
    val hint: ViewportHint
)

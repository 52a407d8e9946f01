package paging

class ViewportHintMerger(
    private val config: ViewportConfig
) {

    /**
     * Picks the newer of two viewport hints.
     *
     * @param previousHint the hint received before
     * @param currentHint the hint just received
     * @return whichever of the two hints is newer
     */
    fun merge(
        previousHint: GenerationalViewportHint,
        currentHint: GenerationalViewportHint
    ): GenerationalViewportHint {
        // If neither hint is newer, previousHint is kept.
        return if (currentHint isNewerThan previousHint) currentHint else previousHint
    }

    /**
     * Generation decides first; HintComparator only compares hints from the same generation.
     */
    private infix fun GenerationalViewportHint.isNewerThan(
        other: GenerationalViewportHint
    ) = when {
        generationId > other.generationId -> true
        generationId < other.generationId -> false
        else -> HintComparator.isNewer(hint, other.hint, config)
    }
}

/*
 * Wraps a font weight number that must lie in 1..1000. Weights are ordered, compared and hashed by
 * that number alone, and named constants cover the common weights.
 */
package font.loading

class FontWeight(
    /**
     * The integer value of this [FontWeight] in range [1, 1000].
     */
    val weight: Int
) : Comparable<FontWeight> {
    init {
        // Construction fails with IllegalArgumentException outside 1..1000, so FontWeight(0) and
        // FontWeight(1001) both throw.
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. " +
                "Current value: $weight" }
    }

    override operator fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    override fun hashCode(): Int {
        // The hash is the weight itself, so two equal weights always hash alike, as equals
        // requires.
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        /** Light weight  (300) */
        val Light = FontWeight(300)
        /** Normal weight (400) */
        val Normal = FontWeight(400)
        /** Medium weight (500) */
        val Medium = FontWeight(500)
        /** Semi Bold weight (600) */
        val SemiBold = FontWeight(600)
        /** Bold weight (700) */
        val Bold = FontWeight(700)
        /** Extra Bold weight (800) */
        val ExtraBold = FontWeight(800)

        /** Regular weight (400) */
        @JvmField
        val Regular = Normal
        /** DemiBold weight (600) */
        val DemiBold = SemiBold
        /** Heavy weight (700) */
        val Heavy = Bold

        /**
         * Nine weights from 100 to 900 in steps of 100. The aliases reuse the same instances, so
         * Regular here is the Normal object (400) and Heavy is Bold (700).
         */
        internal val AllWeights = listOf(
            FontWeight(100), FontWeight(200), Light, Regular, Medium, DemiBold, Heavy, ExtraBold, FontWeight(900))
    }
}

package chart

/**
 * The counts of one report period that the bar charts show, in the order of their value getters: visitors
 * ([firstValue]), product views ([secondValue]) and orders ([thirdValue]), with the period's sales total ([salesTotal]).
 * A period that has not begun has none (`ChartRange(0)`).
 */
data class ChartRange(
    val firstValue: Int = 0,
    val secondValue: Int = 0,
    val thirdValue: Int = 0,
    val salesTotal: Double = 0.0,
)

/*
 * Multiplies any Number by 100 as a Float, turning a ratio of 0.25 into 25.
 */
package reports.conversion

internal object PercentScaler : Function1<Number, Float> {
  override fun invoke(value: Number): Float {
    return value.toFloat() * 100f
  }
}

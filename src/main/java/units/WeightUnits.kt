package units

import com.ecwid.android.utils.formatter.PriceFormatter

/** The store's weight unit. */
object WeightUnits {

    /** Its label, such as kg. */
    val unit: String
        get() = PriceFormatter.getWeightUnit().getLabel()
}

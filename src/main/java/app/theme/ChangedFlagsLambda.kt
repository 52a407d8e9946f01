package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.product.state.ProductInfoState

// Re-invokes the themed content with the stored arguments and the updated changed flags.
class ChangedFlagsLambda(
    private val enabled: Boolean,
    private val state: ProductInfoState,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored; only the stored flags, with bit 0 set, reach the content.
        AppTheme.ThemedContent(enabled, state, p1, updateChangedFlags(changedFlags or 1))
    }
}

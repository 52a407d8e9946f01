package t2

import androidx.compose.ui.graphics.StrokeJoin as ComposeStrokeJoin

/** Compares Compose's [ComposeStrokeJoin] with its numeric value (0 miter, 1 round, 2 bevel). */
object StrokeJoin {
    private val joins = listOf(ComposeStrokeJoin.Miter, ComposeStrokeJoin.Round, ComposeStrokeJoin.Bevel)

    fun areEqual(join: ComposeStrokeJoin, value: Int): Boolean = joins.indexOf(join) == value
}

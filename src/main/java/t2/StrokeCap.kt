package t2

import androidx.compose.ui.graphics.StrokeCap as ComposeStrokeCap

/** Compares Compose's [ComposeStrokeCap] with its numeric value (0 butt, 1 round, 2 square). */
object StrokeCap {
    private val caps = listOf(ComposeStrokeCap.Butt, ComposeStrokeCap.Round, ComposeStrokeCap.Square)

    fun areEqual(cap: ComposeStrokeCap, value: Int): Boolean = caps.indexOf(cap) == value
}

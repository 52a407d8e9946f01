package v2

/** Compose's scope of a draw-with-content block, under the short name that its users import. */
typealias b_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

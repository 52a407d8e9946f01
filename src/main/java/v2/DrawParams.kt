package v2

import androidx.compose.ui.graphics.drawscope.DrawStyle

/** Compose's draw styles under the short names that the span code imports. */
typealias DrawParams = DrawStyle

typealias Fill = androidx.compose.ui.graphics.drawscope.Fill

typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke

/** The stroke's width, as the span code reads it. */
val Stroke.strokeWidth: Float
    get() = width

/** The stroke's miter limit, as the span code reads it. */
val Stroke.strokeMiter: Float
    get() = miter

/*
 * Turns a drawing lambda into a shape outline: each call makes a fresh path, unpacks the Long into
 * a size, lets the lambda draw into it, closes it and wraps it as a path outline.
 */
package app.render

import graphics.OutlinePath
import graphics.OutlineShape
import graphics.Paths
import graphics.ShapeOutline

import layout.Density
import layout.LayoutDirection

import ui.geometry.Size2

class OutlineFromLambda(private val renderer: (
    OutlinePath, Size2, LayoutDirection
) -> Unit) : OutlineShape {
    override fun createOutline_Pq9zytI(j: Long, layoutDirection: LayoutDirection, d: Density): ShapeOutline {
        val path = Paths.create()
        @Suppress("NAME_SHADOWING") val j = Size2(j)
        renderer(path, j, layoutDirection)
        path.close()
        return ShapeOutline.FromPath(path)
    }

    /**
     * Two shapes are equal when they wrap equal renderers, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? OutlineFromLambda)?.renderer == renderer
    }

    override fun hashCode(): Int {
        return renderer.hashCode()
    }
}

/*
 * Drawable and colour lookups through ContextCompat, offered under several nested object names.
 * Every nested object forwards to the two top-level functions, so a change to those reaches all
 * callers, whichever name they use.
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Drawable and color lookups that work on every supported API level, under the names the views use: each nested
 * loader hands on to ContextCompat (a missing resource throws, as in ContextCompat).
 */
object DrawableHelpers {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)

    /**
     * ContextCompat.getDrawable returns a nullable Drawable. checkNotNull turns null into an
     * IllegalStateException whose message names the id, so every caller gets a non-null Drawable.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableId: Int): Drawable =
        checkNotNull(ContextCompat.getDrawable(context, drawableId)) { "No drawable $drawableId" }

    /**
     * load and getDrawable are the same lookup under two names; both go through the top-level
     * getDrawable.
     */
    object DrawableLoader {
        @JvmStatic
        fun load(context: Context, @DrawableRes drawableId: Int): Drawable = DrawableHelpers.getDrawable(context, drawableId)

        @JvmStatic
        fun getDrawable(context: Context, @DrawableRes drawableId: Int): Drawable =
            DrawableHelpers.getDrawable(context, drawableId)
    }

    object Drawables {
        @JvmStatic
        fun getDrawable(context: Context, @DrawableRes drawableId: Int): Drawable =
            DrawableHelpers.getDrawable(context, drawableId)
    }

    object Impl {
        @JvmStatic
        fun getDrawable(context: Context, @DrawableRes drawableId: Int): Drawable =
            DrawableHelpers.getDrawable(context, drawableId)
    }

    /**
     * ColorLoader, Colors and ColorResolver all forward to the top-level getColor and give
     * identical results.
     */
    object ColorLoader {
        @JvmStatic
        @ColorInt
        fun getColor(context: Context, @ColorRes colorId: Int): Int = DrawableHelpers.getColor(context, colorId)
    }

    object Colors {
        @JvmStatic
        @ColorInt
        fun getColor(context: Context, @ColorRes colorId: Int): Int = DrawableHelpers.getColor(context, colorId)
    }

    /**
     * getColor and resolve are one lookup under two names, for callers that use either.
     */
    object ColorResolver {
        @JvmStatic
        @ColorInt
        fun getColor(context: Context, @ColorRes colorId: Int): Int = DrawableHelpers.getColor(context, colorId)

        @JvmStatic
        @ColorInt
        fun resolve(context: Context, @ColorRes colorId: Int): Int = DrawableHelpers.getColor(context, colorId)
    }
}

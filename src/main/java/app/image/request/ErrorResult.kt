package app.image.request

import android.graphics.drawable.Drawable

/** The result of a request that failed: the error drawable to show, if any, and why it failed. */
public class ErrorResult(
    override val drawable: Drawable?,
    override val request: ColorIds,
    public val throwable: Throwable,
) : Result2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ErrorResult &&
            drawable == other.drawable &&
            request == other.request &&
            throwable == other.throwable
    }

    override fun hashCode(): Int {
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}

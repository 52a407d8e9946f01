package app.core2

/** A missing number counts as zero (see NumberUtils). */
fun Double?.toDoubleOrZero(): Double = NumberUtils.toDoubleOrZero(this)

fun Int?.toIntOrZero(): Int = NumberUtils.toIntOrZero(this)

fun Long?.toLongOrZero(): Long = NumberUtils.toLongOrZero(this)

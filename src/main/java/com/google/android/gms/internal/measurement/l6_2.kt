package com.google.android.gms.internal.measurement

/**
 * The switch that the main screen reads under this short name: [a] set lets it open without forcing the critical
 * update that the remote config asks for. Nothing in the app sets it, so it stays off.
 */
object l6_2 {
    @JvmField
    var a: Boolean = false
}

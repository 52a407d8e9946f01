package app.events

/**
 * The value supplier that the measurement flag and animation factories implement under this short
 * name: zza gives the current value, read afresh on each call.
 */
fun interface d3_2 {
    fun zza(): Any?
}

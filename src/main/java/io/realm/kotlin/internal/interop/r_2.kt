package io.realm.kotlin.internal.interop

/**
 * Realm interop's top-level values and conversions under the short name the accessors use: a() reads a link,
 * b() a timestamp from a realm_value_t, c() is the invalid class key (a class that Realm has not given a key yet),
 * b_5 the invalid property key.
 */
object r_2 {

    @JvmField
    val b_5: Lazy<o_2> = lazy { o_2(INVALID_PROPERTY_KEY.key) }

    @JvmStatic
    fun a(value: realm_value_t): Link = value.asLink()

    @JvmStatic
    fun b(value: realm_value_t): Timestamp = value.asTimestamp()

    @JvmStatic
    fun c(): ClassKey = INVALID_CLASS_KEY
}

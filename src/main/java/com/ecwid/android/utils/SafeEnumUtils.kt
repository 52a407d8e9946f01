/*
 * Holds the exception raised when text matches no constant of an enum.
 */
package com.ecwid.android.utils

object SafeEnumUtils {

    class UnknownEnumValueException(enum: Class<*>, value: String) : IllegalArgumentException(
        "Unable to parse enum: '$value' is not found in enum ${enum.simpleName}",
    )
}

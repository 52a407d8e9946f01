/*
 * Wraps StringBuilderHelper.join, with a separator fixed at construction and a fresh StringBuilder
 * per call, as a String-to-CharSequence function.
 */
package com.ecwid.android.ui

import text.StringBuilderHelper

internal class OrderItemSeparatorJoiner(separator: String) :
    (String) -> CharSequence by { line: String ->
        StringBuilderHelper.join(separator, line, StringBuilder())
    }

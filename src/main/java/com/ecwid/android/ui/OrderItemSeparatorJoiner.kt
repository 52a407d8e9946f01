package com.ecwid.android.ui

import builders.StringBuilderHelper

/**
 * Each call builds on a fresh StringBuilder, so no text carries over between labels.
 */
internal class OrderItemSeparatorJoiner(separator: String) :
    (String) -> CharSequence by { line: String ->
        StringBuilderHelper.appendJoined(separator, line, StringBuilder())
    }

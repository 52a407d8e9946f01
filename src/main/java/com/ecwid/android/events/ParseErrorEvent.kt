package com.ecwid.android.events

/** Posted once the Parse installation has been saved, whatever the outcome. */
class ParseErrorEvent

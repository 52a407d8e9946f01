package com.ecwid.android.events

/** Posted when saving the Parse installation fails. */
class ParseErrorEvent

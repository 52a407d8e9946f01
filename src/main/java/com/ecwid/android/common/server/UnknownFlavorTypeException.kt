package com.ecwid.android.common.server

/** Thrown when the app's environment names no known server. */
class UnknownFlavorTypeException : IllegalStateException("Unknown flavor type")

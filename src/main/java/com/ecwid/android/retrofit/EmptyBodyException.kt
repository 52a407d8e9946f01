package com.ecwid.android.retrofit

import java.io.IOException

/** A successful response that came without the body the call promised. */
class EmptyBodyException : IOException("Response body is empty")

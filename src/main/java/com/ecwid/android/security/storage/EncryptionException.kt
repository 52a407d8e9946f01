package com.ecwid.android.security.storage

/** A stored secret could not be encrypted or decrypted (a lost or changed key, or data that does not decode). */
class EncryptionException(message: String?, cause: Throwable? = null) : Exception(message, cause)

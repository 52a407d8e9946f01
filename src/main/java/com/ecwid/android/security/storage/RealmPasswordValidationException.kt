package com.ecwid.android.security.storage

/** The stored Realm key does not match the check value saved with it. */
class RealmPasswordValidationException(message: String?) : Exception(message)

package com.ecwid.android.utils

/**
 * Reported (not thrown) when Realm is used on the main thread; its stack trace shows where that happened.
 */
class WorkingWithRealmInMainThreadException : RuntimeException("Working with Realm in the main thread")

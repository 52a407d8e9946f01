package com.ecwid.android.events

/** Asks for the login screen, posted when a scanned login needs the user to sign in again. */
class LoginEvent

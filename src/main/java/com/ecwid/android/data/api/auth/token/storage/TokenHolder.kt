package com.ecwid.android.data.api.auth.token.storage

import app.account2.StoreStateHolder

/** The session token that the app is signed in with (blank when signed out). */
object TokenHolder {

    val token: Token
        get() = Token(StoreStateHolder.storeNameHolder.storeName)

    class Token(private val value: String) {
        fun isValid(): Boolean = value.isNotBlank()
    }
}

package com.ecwid.android.screens

/** The product screens that open the help center, each with the name that the help center is opened from. */
enum class ScreenName(val screenName: String) {
    PRODUCT_DETAILS_ATTRIBUTES("product_edit_attributes"),
    PRODUCT_OPTION_DETAILS("product_option_details"),
}

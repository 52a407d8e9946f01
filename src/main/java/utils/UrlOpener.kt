package utils

/** Opens a link in a Custom Tab, under the name that the order details screen imports. */
typealias UrlOpener = app.core2.CustomTabsOpener

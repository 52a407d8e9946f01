/*
 * Supplies the localized subscription label through a no-argument function, looking up the string
 * on each call.
 */
package com.ecwid.android.ui

import app.di10.AppResources
import localization.StringResources

internal object SubscriptionLabelProvider : () -> String by {
    AppResources.getString(StringResources.orders_subscription)
}

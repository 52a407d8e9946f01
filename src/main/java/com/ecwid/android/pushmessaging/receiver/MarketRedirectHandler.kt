package com.ecwid.android.pushmessaging.receiver

import app.notifications2.NotificationHelper
import config.ApiConfig
import org.koin.core.context.GlobalContext

/** Handles the pushes that ask to update the app: their notification opens the app's page in the store. */
class MarketRedirectHandler {

    val parser = ApiConfig

    val notificationHelper: NotificationHelper by lazy { GlobalContext.get().get<NotificationHelper>() }
}

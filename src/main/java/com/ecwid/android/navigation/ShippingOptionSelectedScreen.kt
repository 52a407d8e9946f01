package com.ecwid.android.navigation

import app.shipping3.ShippingRateOption
import com.github.terrakok.cicerone.Screen

/** The shipping option chosen on a product's shipping-option screen: its activity closes with it as the result. */
class ShippingOptionSelectedScreen(val shippingOption: ShippingRateOption) : Screen

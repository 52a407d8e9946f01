package app.melmevel.details2

import android.content.Context
import app.di10.AppResources

/** Gives the coupon details' texts the context that their strings are read through. */
class CouponDetailsFormatter {
    val context: Context = AppResources.context
}

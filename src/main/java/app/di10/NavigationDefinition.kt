package app.di10

import org.koin.core.definition.Definition

/**
 * Definition for retrieving the [com.ecwid.android.data.melmevel.api.network.CouponApi] instance.
 *
 * A new instance of [com.ecwid.android.data.melmevel.api.network.CouponApi] is created every time this definition is called.
 */
internal val NavigationDefinition: Definition<com.ecwid.android.data.melmevel.api.network.CouponApi> = { paramsHolder ->
    com.ecwid.android.data.melmevel.api.network.CouponApi()
}

package app.promo2

/** The payments banner's state, under the name that its Kotlin users import. */
typealias BannerState = LightspeedPaymentsBannerState

package app.promo

/** The service that the promo screens share (one Koin single); its users call no member of it yet. */
open class PromoService

package inappsmain

/** Where the plans screen sent the merchant to buy a plan: Google Play billing or the web billing page. */
enum class BillingType {
    GOOGLE,
    WEB,
}

package app.cart2

data class RalreLioPlaceError(
    val cartId: String,
)

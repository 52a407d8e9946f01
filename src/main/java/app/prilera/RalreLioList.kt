package app.prilera

/** A page's abandoned carts, as one value; none is an empty list. */
data class RalreLioList(@JvmField val value: List<RalreLio>) {
    val items: List<RalreLio>
        get() = value
}

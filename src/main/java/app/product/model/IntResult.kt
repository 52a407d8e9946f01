package app.product.model

/** A single count, such as the products low in stock; kept as a long as preferences store it. */
data class IntResult(val value: Long) {
    constructor(count: Int) : this(count.toLong())
}

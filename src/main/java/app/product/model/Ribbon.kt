/*
 * Ribbon label text, with its color held as an Int.
 */
package app.product.model

data class Ribbon(@JvmField val text: String, val colorValue: Int)

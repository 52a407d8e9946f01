/*
 * The two outcomes of a load, success or error.
 */
package app.product.video

enum class LoadState {
  LOADED,
  ERROR
}

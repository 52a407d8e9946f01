/*
 * Screen states that the cover jobs and reducers move between.
 */
package app.product.video

enum class CoverState {
  NEW,
  UPLOADING,
  PREVIEW,
  EDIT,
  DELETING,
  URL_ERROR,
  SERVER_ERROR
}

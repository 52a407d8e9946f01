package app.editfields.callbacks

import com.ecwid.android.ui.common.editfields.EditFieldsFragment

/**
 * Represents a callback that sets up the layout of the associated [EditFieldsFragment].
 */
class EditFieldsRefreshActionAlt(
    val fieldsFragment: EditFieldsFragment
): () -> Unit {
  /**
   * Each call rebuilds the layout of the same fragment it was created with.
   */
  override operator fun invoke() {
    fieldsFragment.setupLayout()
  }
}

package app.customers.editor

/**
 * Getter for notes; paired with SetStringFieldLambda in EditorStringHandlerRefFour.
 */
internal object NotesFieldLambda : (UiCustomer) -> String {
  override fun invoke(value: UiCustomer): String = value.notes
}

package app.customers.editor

/**
 * Getter for notes, returned as Any? like the other field getters here.
 */
internal object NotesFieldLambda : (UiCustomer) -> Any? {
  override fun invoke(value: UiCustomer): Any? = value.notes
}

/*
 * Callback pair reporting a changed text value and a changed long id.
 */
package app.order.editor;

public interface OrderEditListener {
  void onNameChanged(String origin);

  void onIdChanged(long origin);
}

/*
 * Holds the contact input view's styleable attribute array and the indices of its hint and title
 * entries.
 */
package app.customer.res;

public final class CustomerContactInputViewStyleable {
  public static int[] CustomerContactInputView = new int[] {
    2130969242, 2130970058
  };

  // Indices into CustomerContactInputView
  public static int CustomerContactInputView_hint;

  public static int CustomerContactInputView_title = 1;
}

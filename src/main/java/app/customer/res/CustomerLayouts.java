/*
 * Layout ids for the contact field selector, customer editor and contact input view.
 */
package app.customer.res;

public final class CustomerLayouts {
  public static int fragment_contact_field_selector = 2131558529;

  public static int fragment_customer_editor = 2131558535;

  public static int view_customer_contact_input = 2131558901;
}

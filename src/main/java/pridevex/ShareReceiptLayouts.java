/*
 * Holds three public, non-final static int identifiers for receipt sharing layouts.
 */
package pridevex;

public final class ShareReceiptLayouts {
  public static int view_receipt_sharing_option = 2131558972;

  public static int view_share_receipt_options = 2131558988;

  public static int v_share_receipt = 2131558870;
}

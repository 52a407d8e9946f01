/*
 * Groups public, non-final static int identifiers for receipt sharing views: the option's icon,
 * progress and text, and the options layout with its copy, mail, print and share entries.
 */
package pridevex;

public final class ShareReceiptIds {
  public static int view_receipt_sharing_option_icon = 2131364825;

  public static int view_receipt_sharing_option_progress = 2131364826;

  public static int view_receipt_sharing_option_text = 2131364827;

  public static int v_share_receipt_options_layout = 2131364567;

  public static int view_share_receipt_options_copy = 2131364858;

  public static int view_share_receipt_options_mail = 2131364859;

  public static int view_share_receipt_options_print = 2131364860;

  public static int view_share_receipt_options_share = 2131364861;
}

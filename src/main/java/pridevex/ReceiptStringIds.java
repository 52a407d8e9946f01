/*
 * Holds a single public, non-final static int identifier.
 */
package pridevex;

public final class ReceiptStringIds {
  public static int amazon_bucket_name_receipts = 2131952676;
}

/*
 * Holds one mutable static int identifier, read by callers under the name menu_details.
 */
package app.customer.ids;

public final class DetailsMenuIds {
    public static int menu_details = 2131689480;
}

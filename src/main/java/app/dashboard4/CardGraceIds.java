/*
 * Holds integer view ids for the grace period card and the store view card widget; the fields are
 * static but not final.
 */
package app.dashboard4;

public final class CardGraceIds {
    public static int card_grace_period_description = 2131361978;
    public static int card_grace_period_update = 2131361979;
    public static int view_dashboard_store_view_card_widget_card = 2131364620;
    public static int view_dashboard_store_view_card_widget_constraint_layout_container = 2131364621;
}

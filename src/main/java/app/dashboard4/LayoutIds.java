/*
 * Holds one static, non-final integer id for the grace period card layout.
 */
package app.dashboard4;

public final class LayoutIds {

    public static int view_grace_period_card = 2131558917;
}

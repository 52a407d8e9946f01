/*
 * Holds a single public, non-final static int identifier named new_year_tree.
 */
package edgetoedge;

public final class NewYearResources {
    public static int new_year_tree = 2131231232;
}

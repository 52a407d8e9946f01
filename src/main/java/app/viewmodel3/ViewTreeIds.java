/*
 * Holds one view-tree resource id in a non-final static int.
 */
package app.viewmodel3;

public final class ViewTreeIds {
    public static int view_tree_view_model_store_owner = 2131364908;
}

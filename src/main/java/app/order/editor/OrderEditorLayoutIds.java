/*
 * Layout ids for the order editor, held apart from the view ids in OrderEditorIds.
 */
package app.order.editor;

public final class OrderEditorLayoutIds {

    public static int fragment_order_editor = 2131558586;
    public static int view_order_editor_list_item_product = 2131558946;
    public static int item_custom_surcharge = 2131558711;

}

/*
 * Copies five layout resource ids from R.layout into static int fields of the same names, read
 * once when the class initializes; the fields are not final, so an assignment elsewhere changes
 * what every reader sees.
 */
package app.multilingual;

import com.ionos.ecommerce.R;

public final class MultilingualLayouts {

    public static int
            fragment_multilingual_text_editor = R.layout.fragment_multilingual_text_editor;
    public static int
            fragment_multilingual_description_editor = R.layout.fragment_multilingual_description_editor;
    public static int
            view_multilingual_text_editor_list_item = R.layout.view_multilingual_text_editor_list_item;
    public static int
            view_multilingual_text_editor_multiline_list_item = R.layout.view_multilingual_text_editor_multiline_list_item;
    public static int
            view_multilingual_description_editor_list_item = R.layout.view_multilingual_description_editor_list_item;
}

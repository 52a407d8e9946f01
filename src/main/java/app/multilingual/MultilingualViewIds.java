/*
 * Copies twelve view ids from R.id into static int fields named exactly like the resource
 * constants. The values are taken when the class initializes; since the fields are not final, a
 * later assignment anywhere in the app changes the id every reader uses.
 */
package app.multilingual;

import com.ionos.ecommerce.R;

public final class MultilingualViewIds {

    public static int
            view_multilingual_text_editor_edit_text_language = R.id.view_multilingual_text_editor_edit_text_language;
    public static int
            view_multilingual_text_editor_section_language = R.id.view_multilingual_text_editor_section_language;
    public static int
            fragment_multilingual_text_editor_card_widget = R.id.fragment_multilingual_text_editor_card_widget;
    public static int
            fragment_multilingual_text_editor_content = R.id.fragment_multilingual_text_editor_content;
    public static int
            fragment_multilingual_text_editor_recycler_view_secondary_languages = R.id.fragment_multilingual_text_editor_recycler_view_secondary_languages;
    public static int
            fragment_multilingual_description_card_widget = R.id.fragment_multilingual_description_card_widget;
    public static int
            fragment_multilingual_description_editor_recycler_view_list = R.id.fragment_multilingual_description_editor_recycler_view_list;
    public static int
            fragment_multilingual_text_editor_section_primary_language = R.id.fragment_multilingual_text_editor_section_primary_language;
    public static int
            fragment_multilingual_text_editor_edit_primary_language = R.id.fragment_multilingual_text_editor_edit_primary_language;
    public static int
            fragment_multilingual_text_editor_edit_multiline_primary_language = R.id.fragment_multilingual_text_editor_edit_multiline_primary_language;
    public static int
            view_multilingual_description_editor_section = R.id.view_multilingual_description_editor_section;
    public static int
            view_multilingual_description_editor_text = R.id.view_multilingual_description_editor_text;
}

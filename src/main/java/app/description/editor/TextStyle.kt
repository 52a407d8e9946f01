/*
 * Holds a text style that Gson fills from JSON, where keys such as "font-size" and "text-align"
 * land in the private fields, and exposes it to the editor as commands and flags. Every style
 * value arrives as a string. The getters compare it with fixed keywords, so any other value,
 * including different letter case, reads as off or falls to a default. Several parsed fields have
 * no getter and are only stored.
 */
package app.description.editor

import android.text.TextUtils
import app.descriptioneditor.callbacks.EditorCommand
import com.google.gson.annotations.SerializedName as JsonField

public class TextStyle {

    @JsonField("font-family")
    private var fontFamily: String? = null

    @JsonField("font-size")
    private var fontSize = 0

    @JsonField("font-backColor")
    private var backColor: String? = null

    @JsonField("font-foreColor")
    private var foreColor: String? = null

    @JsonField("text-align")
    private var textAlign: String? = null

    @JsonField("list-style-type")
    private var listStyleType: String? = null

    @JsonField("line-height")
    private var lineHeight: String? = null

    @JsonField("font-bold")
    private var bold: String? = null

    @JsonField("font-italic")
    private var italic: String? = null

    @JsonField("font-underline")
    private var underline: String? = null

    @JsonField("font-subscript")
    private var subscript: String? = null

    @JsonField("font-superscript")
    private var superscript: String? = null

    @JsonField("font-strikethrough")
    private var strikethrough: String? = null

    @JsonField("font-block")
    private var block: String? = null

    @JsonField("list-style")
    private var listStyle: String? = null

    /**
     * Raw font size. It stays 0 when the JSON has no "font-size" key, because the field
     * initializer keeps its default.
     */
    val textSize: Int
        get() = fontSize

    val listType: EditorCommand?
        get() {
            // A null or empty list style returns null, which means "no list information" and is
            // different from NONE.
            if (TextUtils.isEmpty(listStyle)) {
                return null
            }
            when (listStyle) {
                "ordered" -> {
                    return EditorCommand.NUMBERED_LIST
                }
                "unordered" -> {
                    return EditorCommand.BULETTED_LIST
                }
            }
            // Any other non-empty value, for example "disc", maps to NONE rather than null.
            return EditorCommand.NONE
        }

    val alignment: EditorCommand?
        get() {
            // A null or empty alignment returns null, so callers can tell "unset" apart from an
            // explicit alignment.
            if (TextUtils.isEmpty(textAlign)) {
                return null
            }
            when (textAlign) {
                "center" -> {
                    return EditorCommand.ALIGN_CENTER
                }
                "justify" -> {
                    return EditorCommand.ALIGN_JUSTIFY
                }
                "left" -> {
                    return EditorCommand.ALIGN_LEFT
                }
                "right" -> {
                    return EditorCommand.ALIGN_RIGHT
                }
            }
            // An unrecognised non-empty value, for example "start", gives the same result as
            // "justify".
            return EditorCommand.ALIGN_JUSTIFY
        }

    /**
     * Each flag is true only for an exact keyword match, so "BOLD" or "700" give false.
     */
    val isBold: Boolean
        get() = "bold" == bold

    val isItalic: Boolean
        get() = "italic" == italic


    val isStrikethrough: Boolean
        get() = "strikethrough" == strikethrough


    val isUnderline: Boolean
        get() = "underline" == underline
}

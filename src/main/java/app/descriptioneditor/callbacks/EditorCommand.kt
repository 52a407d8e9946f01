/*
 * Lists the description editor's formatting, insertion, alignment, indentation and list commands,
 * with NONE as a separate value.
 */
package app.descriptioneditor.callbacks

enum class EditorCommand {
    TUNE,
    BOLD,
    ITALIC,
    UNDERLINED,
    STRIKE_THROUGH,
    SIZE,
    REMOVE_FORMAT,
    INSERT_IMAGE,
    INSERT_LINK,
    UNLINK,
    INSERT_TABLE,
    INSERT_LINE,
    ALIGN_LEFT,
    ALIGN_CENTER,
    ALIGN_RIGHT,
    ALIGN_JUSTIFY,
    INDENT_DECREASE,
    INDENT_INCREASE,
    BULETTED_LIST,
    NUMBERED_LIST,
    NONE
}

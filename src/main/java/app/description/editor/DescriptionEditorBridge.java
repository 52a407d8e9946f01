/*
 * Receives calls from page JavaScript in a WebView and turns them into editor actions. returnHtml
 * passes page HTML to a registered callback on the Android main thread. updateCurrentStyle
 * compares an incoming JSON text style with the last one seen and calls the subclass's applyStyle
 * for each property that changed. currentStyle is the state shared between these calls: it starts
 * as a default TextStyle and is replaced after each update that parses.
 */
package app.description.editor;

import android.webkit.JavascriptInterface;

import app.descriptioneditor.callbacks.EditorCommand;
import app.descriptioneditor.callbacks.FunctionHolder;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;
import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment.StringCallbackAction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import java.util.Arrays;
import java.util.List;

import json.JsonMapper;

import kotlin.jvm.functions.Function1;

public abstract class DescriptionEditorBridge {
    /**
     * When null, returnHtml drops the HTML.
     */
    public FunctionHolder callback;
    public final JsonMapper jsonMapper = new JsonMapper();
    public TextStyle currentStyle = new TextStyle();
    /**
     * The iteration order of this list is the order in which applyStyle receives the four
     * alignment commands.
     */
    public final List<EditorCommand> alignmentStyles = Arrays.asList(EditorCommand.ALIGN_LEFT, EditorCommand.ALIGN_CENTER, EditorCommand.ALIGN_RIGHT, EditorCommand.ALIGN_JUSTIFY);
    public final List<EditorCommand> listStyles = Arrays.asList(EditorCommand.NUMBERED_LIST, EditorCommand.BULETTED_LIST);

    /**
     * Receives a command and its value as a string: the size number for SIZE, or "true"/"false"
     * for the toggles and for each alignment and list command.
     */
    public abstract void applyStyle(EditorCommand editorCommand, String str);

    @JavascriptInterface
    public void returnHtml(String html) {
        FunctionHolder functionHolder = this.callback;
        if (functionHolder != null) {
            DescriptionEditorFragment.Companion companion = DescriptionEditorFragment.Companion;
            // The callback runs through a Completable subscribed on the main thread, so it never runs
            // on the JavaScript thread.
            Completable.fromAction((new StringCallbackAction((Function1) functionHolder.function, html))::invoke)
                    .subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    @JavascriptInterface
    public void updateCurrentStyle(String styleJson) {
        // A null result leaves currentStyle as it was and applies nothing.
        TextStyle style = (TextStyle) this.jsonMapper.fromJson(TextStyle.class, styleJson);
        if (style != null) {
            if (this.currentStyle.getTextSize() != style.getTextSize()) {
                applyStyle(EditorCommand.SIZE, String.valueOf(style.getTextSize()));
            }
            if (this.currentStyle.getAlignment() != style.getAlignment()) {
                List<EditorCommand> list = this.alignmentStyles;
                int size = list.size();
                // A change of alignment resends all four commands. If the new alignment is
                // ALIGN_CENTER, the calls are ALIGN_LEFT "false", ALIGN_CENTER "true", ALIGN_RIGHT
                // "false" and ALIGN_JUSTIFY "false", in that order.
                for (int i = 0; i < size; i++) {
                    EditorCommand alignment = list.get(i);
                    applyStyle(alignment, String.valueOf(alignment == style.getAlignment()));
                }
            }
            if (this.currentStyle.isBold() != style.isBold()) {
                applyStyle(EditorCommand.BOLD, String.valueOf(style.isBold()));
            }
            if (this.currentStyle.isItalic() != style.isItalic()) {
                applyStyle(EditorCommand.ITALIC, String.valueOf(style.isItalic()));
            }
            if (this.currentStyle.isUnderline() != style.isUnderline()) {
                applyStyle(EditorCommand.UNDERLINED, String.valueOf(style.isUnderline()));
            }
            if (this.currentStyle.isStrikethrough() != style.isStrikethrough()) {
                applyStyle(EditorCommand.STRIKE_THROUGH, String.valueOf(style.isStrikethrough()));
            }
            if (this.currentStyle.getListType() != style.getListType()) {
                List<EditorCommand> list2 = this.listStyles;
                int size2 = list2.size();
                // List type works the same way over the two list commands, so a new list type that
                // matches neither sends "false" to both.
                for (int i2 = 0; i2 < size2; i2++) {
                    EditorCommand listStyle = list2.get(i2);
                    applyStyle(listStyle, String.valueOf(listStyle == style.getListType()));
                }
            }
            // currentStyle is replaced only after all the calls, so applyStyle still sees the old
            // style in it while they run.
            this.currentStyle = style;
        }
    }
}

/*
 * Handles a click on one editor toolbar button, identified by the command stored as the key of the
 * map entry it was built with. The click runs in two passes. A first switch does toolbar-side
 * work: it toggles a format button, or opens the font-size menu, the table-size dialog, the link
 * dialog (via the current selection) or the media-source picker. A second switch then runs the
 * matching editing script in the web view. Some commands take part in both passes; for example,
 * BOLD toggles its button and then runs bold().
 */
package app.descriptioneditor.callbacks;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentManager;

import app.description.editor.WebViewScriptRunner;
import app.di10.MenuIds;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;
import com.ecwid.android.descriptioneditor.view.TableSizeDialogFragment;
import com.ecwid.android.features.gallery.api.AdditionalOptionIgnorer;
import com.ecwid.android.features.gallery.api.GalleryHelper;

import descriptioneditor.DescriptionEditorPresenter;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class ToolbarClickListener implements View.OnClickListener {

    public final DescriptionEditorFragment fragment;
    /**
     * Only the key is read, and it must be an EditorCommand because onClick casts it.
     */
    public final Map.Entry entry;

    public ToolbarClickListener(DescriptionEditorFragment fragment, Map.Entry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        DescriptionEditorPresenter presenter = this.fragment.editorController;
        EditorCommand command = (EditorCommand) this.entry.getKey();

        // Toolbar-side handling of the command
        switch (command) {
            // These eight formatting commands toggle their toolbar button here and also run a
            // script in the second pass.
            case BOLD:
            case ITALIC:
            case UNDERLINED:
            case STRIKE_THROUGH:
            case ALIGN_LEFT:
            case ALIGN_CENTER:
            case ALIGN_RIGHT:
            case ALIGN_JUSTIFY: {
                DescriptionEditorFragment editorFragment = presenter.fragment;
                if (editorFragment != null) {
                    Map<EditorCommand, ? extends ImageView> map = editorFragment.formatImageViews;
                    if (map != null) {
                        ImageView button = map.get(command);
                        if (button != null) {
                            // Flips the button's activated state from its current value. A command
                            // with no button in the map only runs its script.
                            button.setActivated(!button.isActivated());
                        }
                    }
                }
                break;
            }
            case SIZE: {
                DescriptionEditorFragment editorFragment = presenter.fragment;
                if (editorFragment != null) {
                    Context context = editorFragment.requireContext();
                    // The popup is anchored to the SIZE button.
                    ImageView sizeButton = editorFragment.formatImageViews.get(EditorCommand.SIZE);
                    PopupMenu menu = new PopupMenu(context, sizeButton);
                    // A chosen item goes to FontSizeMenuListener, which sends the size to the web
                    // view.
                    menu.setOnMenuItemClickListener(new FontSizeMenuListener(editorFragment));
                    menu.inflate(MenuIds.menu_description_editor_text_size);
                    menu.show();
                }
                break;
            }
            case INSERT_TABLE: {
                DescriptionEditorFragment editorFragment = presenter.fragment;
                if (editorFragment != null) {
                    TableSizeDialogFragment dialog = new TableSizeDialogFragment();
                    // The handler is attached before the dialog is shown, so the dialog's confirm
                    // listener has a target for the chosen row and column counts.
                    dialog.tableSizePresenter = new InsertTableHandler(editorFragment);
                    FragmentManager fragmentManager = editorFragment.getFragmentManager();
                    // Without a fragment manager the dialog is dropped unshown.
                    if (fragmentManager == null) {
                        break;
                    }
                    dialog.show(fragmentManager, "TABLE_SIZE");
                }
                break;
            }
            case INSERT_LINK: {
                DescriptionEditorFragment editorFragment = presenter.fragment;
                if (editorFragment != null) {
                    WebViewScriptRunner scriptRunner = editorFragment.webViewExecutor;
                    // A missing script runner or web view skips the link flow entirely.
                    WebView webView = scriptRunner != null ? scriptRunner.webView : null;
                    if (webView != null) {
                        // evaluateJavascript is asynchronous: the selected text arrives later in
                        // LinkResultCallback, which opens the link dialog.
                        webView.evaluateJavascript("(function(){return window.getSelection().toString()})()",
                                new LinkResultCallback(editorFragment));
                    }
                }
                break;
            }
            case INSERT_IMAGE: {
                DescriptionEditorFragment editorFragment = presenter.fragment;
                if (editorFragment != null) {
                    GalleryHelper helper = editorFragment.galleryHelper;
                    // Shows the media-source options with no additional entries.
                    helper.showMediaSourceOptions(CollectionsKt.emptyList(), AdditionalOptionIgnorer.INSTANCE);
                }
                break;
            }
            // Commands not listed above have no toolbar-side step.
            default:
                break;
        }

        // Editor-side script for the command
        DescriptionEditorFragment editorFragment = presenter.fragment;
        // Both passes read the fragment from the presenter, and this pass also needs the script
        // runner. A null at either point skips the script.
        if (editorFragment != null) {
            WebViewScriptRunner scriptRunner = editorFragment.webViewExecutor;
            if (scriptRunner != null) {
                // SIZE, INSERT_TABLE, INSERT_LINK and INSERT_IMAGE fall to the default here, so
                // their only work is the toolbar-side step above.
                switch (command) {
                    // Each command is sent as one javascript:-prefixed call string through the
                    // script runner.
                    case BOLD:
                        scriptRunner.runScript("javascript:bold()");
                        break;
                    case ITALIC:
                        scriptRunner.runScript("javascript:italic()");
                        break;
                    case UNDERLINED:
                        scriptRunner.runScript("javascript:underline()");
                        break;
                    case STRIKE_THROUGH:
                        scriptRunner.runScript("javascript:strikethrough()");
                        break;
                    // REMOVE_FORMAT, UNLINK, INSERT_LINE and the indent and list commands have no
                    // toolbar-side step and only run their script.
                    case REMOVE_FORMAT:
                        scriptRunner.runScript("javascript:removeFormat()");
                        break;
                    case UNLINK:
                        scriptRunner.runScript("javascript:unlink()");
                        break;
                    case INSERT_LINE:
                        scriptRunner.runScript("javascript:insertHorizontalRule()");
                        break;
                    // Each alignment toggles only its own button above; the other alignment
                    // buttons keep their state.
                    case ALIGN_LEFT:
                        scriptRunner.runScript("javascript:justifyLeft()");
                        break;
                    case ALIGN_CENTER:
                        scriptRunner.runScript("javascript:justifyCenter()");
                        break;
                    case ALIGN_RIGHT:
                        scriptRunner.runScript("javascript:justifyRight()");
                        break;
                    case ALIGN_JUSTIFY:
                        scriptRunner.runScript("javascript:justifyFull()");
                        break;
                    case INDENT_INCREASE:
                        scriptRunner.runScript("javascript:indent()");
                        break;
                    case INDENT_DECREASE:
                        scriptRunner.runScript("javascript:outdent()");
                        break;
                    case BULETTED_LIST:
                        scriptRunner.runScript("javascript:insertUnorderedList()");
                        break;
                    case NUMBERED_LIST:
                        scriptRunner.runScript("javascript:insertOrderedList()");
                        break;
                    default:
                        break;
                }
            }
        }
    }

}

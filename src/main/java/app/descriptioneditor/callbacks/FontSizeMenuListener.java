/*
 * Turns a chosen font-size menu item into a fontSize call that runs in the editor's web view.
 */
package app.descriptioneditor.callbacks;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.description.editor.WebViewScriptRunner;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;

import kotlin.text.StringsKt;

public final class FontSizeMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final DescriptionEditorFragment fragment;

    public FontSizeMenuListener(DescriptionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DescriptionEditorFragment.Companion companion = DescriptionEditorFragment.Companion;

        String title = menuItem.toString();

        // The title minus its last two characters must parse as a number: "14px" gives 14.0 and
        // the script fontSize(14.0). Other text throws NumberFormatException.
        double v = Double.parseDouble(StringsKt.dropLast(title, 2));

        WebViewScriptRunner scriptRunner = this.fragment.webViewExecutor;
        // Without a script runner the choice is dropped, but the click is still reported as
        // handled.
        if (scriptRunner != null) {
            scriptRunner.runScript("javascript:fontSize(" + v + ")");
        }

        return true;
    }

}

/*
 * Builds an alert dialog for inserting a link: a layout with link-text and URL fields is inflated,
 * both EditTextWidgets are kept on the fragment, and the OK button gets a LinkDialogClickListener
 * that holds this fragment. The link text is prefilled from the selected-text argument, and the
 * URL field takes focus.
 */
package com.ecwid.android.descriptioneditor.view

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import arguments.ArgumentProperty
import app.descriptioneditor.callbacks.CreateLinkHandler
import app.descriptioneditor.callbacks.LinkDialogClickListener
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import io.sentry.hints.o_2
import res.LayoutIds
import app.di10.ViewIds
import strings.StringResources
import app.search.AlertDialogFactory

internal class LinkDialogFragment : DialogFragment() {

    /**
     * Delegated to ArgumentProperty under the key "selected_text"; onCreateDialog reads it to
     * prefill the link text.
     */
    private val argSelectedText: String by ArgumentProperty(SELECTED_TEXT_ARGUMENT)
    /**
     * Assigned only in onCreateDialog, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var urlWidget: EditTextWidget
    private set
    lateinit var linkTextWidget: EditTextWidget
    private set
    /**
     * lateinit and not assigned in this class, so it must be set from outside before it is read.
     */
    internal lateinit var linkPresenter: CreateLinkHandler

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(LayoutIds.fragment_dialog_insert_link, null, false)
        // A null result throws a NullPointerException carrying the resource name of the missing
        // ID; a view of another type fails the cast instead.
        val linkTextWidget = o_2.a(ViewIds.fragment_dialog_link_edit_text_widget_link_text, view) as EditTextWidget? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.fragment_dialog_link_edit_text_widget_link_text)}")
        val urlWidget = o_2.a(ViewIds.fragment_dialog_link_edit_text_widget_url, view) as EditTextWidget? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.fragment_dialog_link_edit_text_widget_url)}")
        val layout = view as LinearLayout
        val dialog = AlertDialogFactory.makeThemed(
                AlertDialogFactory.create(requireContext())
                        .setTitle(StringResources.description_editor_insert_link)
                        .setView(layout)
                        .setPositiveButton(
                                StringResources.common_labels_ok_button,
                                LinkDialogClickListener(this)
                        )
        ).create()
        // The locals shadow these properties, hence the explicit this; both are set before the
        // dialog is returned, so they are readable through this fragment once it shows.
        this.urlWidget = urlWidget
        this.linkTextWidget = linkTextWidget
        urlWidget.requestFocus()
        this.linkTextWidget.setText(argSelectedText)
        return dialog
    }

    companion object {

        private const val SELECTED_TEXT_ARGUMENT: String = "selected_text"
    }
}

/*
 * Builds the description editor's binding, either by inflating its layout or from a root that
 * already exists. inflate creates the view tree unattached, adds it to the parent only on request,
 * then passes it to bind. bind looks up the card, web view, tool bar and nineteen tool image views
 * by id, and fails at once if any of them is absent. The constructor only stores the references,
 * so every field of a binding made through bind is non-null.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ionos.ecommerce.R;

/**
 * Typed handles to the description editor's views (fragment_description_editor): the card, the web view that edits
 * the HTML and the formatting tool bar with one image view a tool.
 */
public final class DescriptionEditorBinding implements ViewBinding {

    /**
     * The layout's outermost view; bind casts the root it is given to FrameLayout and stores it
     * here.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardWidget cardWidget;

    /**
     * Held as a plain WebView. The binding configures nothing on it, so any setup is left to the
     * code that uses this field.
     */
    @NonNull
    public final WebView descriptionEditorWebView;

    /**
     * Kept as its own field beside the tool views below, so code can act on the whole bar through
     * this one reference.
     */
    @NonNull
    public final LinearLayout editorActionBar;

    @NonNull
    public final ImageView boldImageView;

    @NonNull
    public final ImageView italicImageView;

    @NonNull
    public final ImageView underlinedImageView;

    @NonNull
    public final ImageView strikeThroughImageView;

    @NonNull
    public final ImageView sizeImageView;

    @NonNull
    public final ImageView removeFormatImageView;

    @NonNull
    public final ImageView insertImageImageView;

    @NonNull
    public final ImageView insertLinkImageView;

    @NonNull
    public final ImageView unlinkImageView;

    @NonNull
    public final ImageView insertTableImageView;

    @NonNull
    public final ImageView insertLineImageView;

    @NonNull
    public final ImageView alignLeftImageView;

    @NonNull
    public final ImageView alignCenterImageView;

    @NonNull
    public final ImageView alignRightImageView;

    @NonNull
    public final ImageView alignJustifyImageView;

    @NonNull
    public final ImageView indentDecreaseImageView;

    @NonNull
    public final ImageView indentIncreaseImageView;

    @NonNull
    public final ImageView bulletedListImageView;

    @NonNull
    public final ImageView numberedListImageView;

    /**
     * Takes the root and all twenty-two child views in a fixed order, and bind passes them in that
     * same order. Adding a view therefore means changing this list, the fields and the call at the
     * end of bind.
     */
    public DescriptionEditorBinding(
            @NonNull FrameLayout rootView,
            @NonNull CardWidget cardWidget,
            @NonNull WebView descriptionEditorWebView,
            @NonNull LinearLayout editorActionBar,
            @NonNull ImageView boldImageView,
            @NonNull ImageView italicImageView,
            @NonNull ImageView underlinedImageView,
            @NonNull ImageView strikeThroughImageView,
            @NonNull ImageView sizeImageView,
            @NonNull ImageView removeFormatImageView,
            @NonNull ImageView insertImageImageView,
            @NonNull ImageView insertLinkImageView,
            @NonNull ImageView unlinkImageView,
            @NonNull ImageView insertTableImageView,
            @NonNull ImageView insertLineImageView,
            @NonNull ImageView alignLeftImageView,
            @NonNull ImageView alignCenterImageView,
            @NonNull ImageView alignRightImageView,
            @NonNull ImageView alignJustifyImageView,
            @NonNull ImageView indentDecreaseImageView,
            @NonNull ImageView indentIncreaseImageView,
            @NonNull ImageView bulletedListImageView,
            @NonNull ImageView numberedListImageView
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.descriptionEditorWebView = descriptionEditorWebView;
        this.editorActionBar = editorActionBar;
        this.boldImageView = boldImageView;
        this.italicImageView = italicImageView;
        this.underlinedImageView = underlinedImageView;
        this.strikeThroughImageView = strikeThroughImageView;
        this.sizeImageView = sizeImageView;
        this.removeFormatImageView = removeFormatImageView;
        this.insertImageImageView = insertImageImageView;
        this.insertLinkImageView = insertLinkImageView;
        this.unlinkImageView = unlinkImageView;
        this.insertTableImageView = insertTableImageView;
        this.insertLineImageView = insertLineImageView;
        this.alignLeftImageView = alignLeftImageView;
        this.alignCenterImageView = alignCenterImageView;
        this.alignRightImageView = alignRightImageView;
        this.alignJustifyImageView = alignJustifyImageView;
        this.indentDecreaseImageView = indentDecreaseImageView;
        this.indentIncreaseImageView = indentIncreaseImageView;
        this.bulletedListImageView = bulletedListImageView;
        this.numberedListImageView = numberedListImageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * attachToParent mirrors the LayoutInflater flag, but the layout is always inflated unattached
     * first, so that bind works on the layout's own root rather than on the parent.
     */
    @NonNull
    public static DescriptionEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated root instead of the parent, while parent
        // still supplies the layout parameters. With true, inflate would return parent, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_description_editor, parent, false);
        // Attaches only when asked and when a parent exists; with a null parent the flag is
        // ignored, and the caller gets an unattached view.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as its root is a FrameLayout that holds
     * every id looked up below.
     */
    @NonNull
    public static DescriptionEditorBinding bind(@NonNull View root) {
        // findViewById searches the whole subtree under root, so each view may sit at any depth;
        // it returns null rather than throwing when an id is absent.
        CardWidget cardWidget = root.findViewById(R.id.description_editor_card_widget);
        WebView descriptionEditorWebView = root.findViewById(R.id.description_editor_web_view);
        LinearLayout editorActionBar = root.findViewById(R.id.description_editor_action_bar);
        ImageView boldImageView = root.findViewById(R.id.description_editor_bold);
        ImageView italicImageView = root.findViewById(R.id.description_editor_italic);
        ImageView underlinedImageView = root.findViewById(R.id.description_editor_underlined);
        ImageView strikeThroughImageView = root.findViewById(R.id.description_editor_strike_through);
        ImageView sizeImageView = root.findViewById(R.id.description_editor_size);
        ImageView removeFormatImageView = root.findViewById(R.id.description_editor_remove_format);
        ImageView insertImageImageView = root.findViewById(R.id.description_editor_insert_image);
        ImageView insertLinkImageView = root.findViewById(R.id.description_editor_insert_link);
        ImageView unlinkImageView = root.findViewById(R.id.description_editor_unlink);
        ImageView insertTableImageView = root.findViewById(R.id.description_editor_insert_table);
        ImageView insertLineImageView = root.findViewById(R.id.description_editor_insert_line);
        ImageView alignLeftImageView = root.findViewById(R.id.description_editor_align_left);
        ImageView alignCenterImageView = root.findViewById(R.id.description_editor_align_center);
        ImageView alignRightImageView = root.findViewById(R.id.description_editor_align_right);
        ImageView alignJustifyImageView = root.findViewById(R.id.description_editor_align_justify);
        ImageView indentDecreaseImageView = root.findViewById(R.id.description_editor_indent_decrease);
        ImageView indentIncreaseImageView = root.findViewById(R.id.description_editor_indent_increase);
        ImageView bulletedListImageView = root.findViewById(R.id.description_editor_bulleted_list);
        ImageView numberedListImageView = root.findViewById(R.id.description_editor_numbered_list);
        // All twenty-two lookups are checked in one test, so the exception names only the layout
        // and not the missing id, unlike the per-id message in CategoryItemBinding.
        if (cardWidget == null || descriptionEditorWebView == null || editorActionBar == null || boldImageView == null || italicImageView == null || underlinedImageView == null || strikeThroughImageView == null || sizeImageView == null || removeFormatImageView == null || insertImageImageView == null || insertLinkImageView == null || unlinkImageView == null || insertTableImageView == null || insertLineImageView == null || alignLeftImageView == null || alignCenterImageView == null || alignRightImageView == null || alignJustifyImageView == null || indentDecreaseImageView == null || indentIncreaseImageView == null || bulletedListImageView == null || numberedListImageView == null) {
            throw new NullPointerException("Missing required view in fragment_description_editor");
        }
        // The root is cast to FrameLayout without a check, so a root of another type throws
        // ClassCastException here, after every child lookup has already succeeded.
        return new DescriptionEditorBinding((FrameLayout) root, cardWidget, descriptionEditorWebView, editorActionBar, boldImageView, italicImageView, underlinedImageView, strikeThroughImageView, sizeImageView, removeFormatImageView, insertImageImageView, insertLinkImageView, unlinkImageView, insertTableImageView, insertLineImageView, alignLeftImageView, alignCenterImageView, alignRightImageView, alignJustifyImageView, indentDecreaseImageView, indentIncreaseImageView, bulletedListImageView, numberedListImageView);
    }
}

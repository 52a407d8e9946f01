package com.ecwid.android.ui.orders.selectorders.progress;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of the bulk-update progress dialog (dialog_select_orders_list_progress): the
 * progress group, the failure group with its cancel and retry buttons, and the success group.
 */
public final class DialogSelectOrdersListProgressBinding implements ViewBinding {

    @NotNull
    public final FrameLayout rootView;

    /** The failure group's cancel button. */
    @NotNull
    public final TextView labelText;

    /** The failure group. */
    @NotNull
    public final LinearLayout container;

    /** The failure group's description. */
    @NotNull
    public final TextView valueText;

    /** The failure group's retry button. */
    @NotNull
    public final TextView subtitleText;

    /** The failure group's title. */
    @NotNull
    public final TextView captionText;

    @NotNull
    public final LinearProgressIndicator progressBar;

    /** The progress group's close button. */
    @NotNull
    public final ImageView iconImage;

    /** The progress group. */
    @NotNull
    public final ConstraintLayout contentLayout;

    /** The progress group's description. */
    @NotNull
    public final TextView nameText;

    /** The progress group's title. */
    @NotNull
    public final TextView dateText;

    /** The success group. */
    @NotNull
    public final ConstraintLayout footerLayout;

    /** The success group's description. */
    @NotNull
    public final TextView statusText;

    public DialogSelectOrdersListProgressBinding(
            @NotNull FrameLayout rootView,
            @NotNull TextView failureCancel,
            @NotNull LinearLayout failureContainer,
            @NotNull TextView failureDescription,
            @NotNull TextView failureRetry,
            @NotNull TextView failureTitle,
            @NotNull LinearProgressIndicator progress,
            @NotNull ImageView progressClose,
            @NotNull ConstraintLayout progressContainer,
            @NotNull TextView progressDescription,
            @NotNull TextView progressTitle,
            @NotNull ConstraintLayout successContainer,
            @NotNull TextView successDescription
    ) {
        this.rootView = rootView;
        this.labelText = failureCancel;
        this.container = failureContainer;
        this.valueText = failureDescription;
        this.subtitleText = failureRetry;
        this.captionText = failureTitle;
        this.progressBar = progress;
        this.iconImage = progressClose;
        this.contentLayout = progressContainer;
        this.nameText = progressDescription;
        this.dateText = progressTitle;
        this.footerLayout = successContainer;
        this.statusText = successDescription;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

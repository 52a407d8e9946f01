/*
 * Carries the file upload progress sheet's views as typed final fields: cancel and retry buttons,
 * a progress bar, the file name text and an upload failed text. They sit under a LinearLayout root
 * that getRoot returns. The constructor only stores what it is given, so showing, hiding or
 * updating these views is left to the caller.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.TextWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the file upload progress sheet's views.
 */
public final class FileProgressLoadingBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final MaterialButton buttonCancel;

    @NotNull
    public final MaterialButton buttonRetry;

    @NotNull
    public final ProgressBar fragmentFileProgressLoadingProgressBar;

    @NotNull
    public final TextWidget textWidgetFileName;

    @NotNull
    public final TextWidget textWidgetUploadingFailed;

    /**
     * Arguments are matched to fields by position. The two button parameters share one type, so
     * swapping cancel and retry still compiles without error.
     */
    public FileProgressLoadingBinding(
            @NotNull LinearLayout rootView,
            @NotNull MaterialButton buttonCancel,
            @NotNull MaterialButton buttonRetry,
            @NotNull ProgressBar fragmentFileProgressLoadingProgressBar,
            @NotNull TextWidget textWidgetFileName,
            @NotNull TextWidget textWidgetUploadingFailed
    ) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonRetry = buttonRetry;
        this.fragmentFileProgressLoadingProgressBar = fragmentFileProgressLoadingProgressBar;
        this.textWidgetFileName = textWidgetFileName;
        this.textWidgetUploadingFailed = textWidgetUploadingFailed;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

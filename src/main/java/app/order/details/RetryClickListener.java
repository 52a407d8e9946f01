package app.order.details;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.ui.product.fileloading.view.FileUploadingDialogFragment;

/**
 * The retry button of a screen. Type 1 starts the upload of a FileUploadingDialogFragment's file
 * again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int type;

    public RetryClickListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 1) {
            ((FileUploadingDialogFragment) fragment).uploader.startFileUpload();
        }
    }
}

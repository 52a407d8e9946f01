/*
 * Navigation destination for a file upload dialog. It puts a product id and a file URI into a new
 * Bundle and attaches it to a FileUploadingDialogFragment before returning it.
 */
package app.screens;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.ui.product.fileloading.view.FileUploadingDialogFragment;


public final class FileUploadingScreen implements FragmentScreen {
    /**
     * Must be non-null, because createFragment calls toString on it.
     */
    public final Uri fileUri;
    public final long productId;

    public FileUploadingScreen(long productId, Uri fileUri) {
        this.productId = productId;
        this.fileUri = fileUri;
    }

    @Override
    public String getScreenKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        FileUploadingDialogFragment fragment = new FileUploadingDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("product_id", this.productId);
        // The URI travels as its string form, not as a Uri object.
        arguments.putString("uri_file_data_arg", this.fileUri.toString());
        fragment.setArguments(arguments);
        return fragment;
    }
}

/*
 * Navigation screen that opens the file uploading dialog for a product, giving it a local File and
 * the product id.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.product.fileloading.view.FileUploadingDialogFragment;

import java.io.File;

import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class FileUploadingScreen2 implements FragmentScreen {
    public final long productId;
    public final File file;

    /**
     * The File comes first and the product id second, which is the reverse of the field order.
     */
    public FileUploadingScreen2(File file, long productId) {
        this.productId = productId;
        this.file = file;
    }

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(final FragmentFactory fragmentManagerRef) {
        FileUploadingDialogFragment fileUploadingDialogFragment = new FileUploadingDialogFragment();
        // productId is set through productIdArgDelegate, and file through fileDataArgDelegate.
        fileUploadingDialogFragment.productIdArgDelegate.setValue((Fragment)fileUploadingDialogFragment, this.productId);
        // Both setters take the dialog as a Fragment, so the cast selects that parameter type.
        // Both values are written before the dialog is handed back to the caller.
        fileUploadingDialogFragment.fileDataArgDelegate.setValue((Fragment)fileUploadingDialogFragment, this.file);
        return fileUploadingDialogFragment;
    }
}

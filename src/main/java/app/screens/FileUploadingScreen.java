package app.screens;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.ui.product.fileloading.view.FileUploadingDialogFragment;

import kotlin.reflect.KProperty;

/**
 * Opens the file upload dialog for one product and one file.
 */
public final class FileUploadingScreen implements FragmentScreen {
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
        FileUploadingDialogFragment.Companion.getClass();
        FileUploadingDialogFragment fragment = new FileUploadingDialogFragment();
        KProperty<Object>[] properties = FileUploadingDialogFragment.delegatedProperties;
        // In the delegated list, fileUri is at index 0 and productId at index 1, the reverse of
        // the constructor order.
        KProperty<Object> productIdProperty = properties[1];
        Long productId = this.productId;
        fragment.productIdArg.setValue(fragment, productId);
        // The Uri is stored as its string form. fileUri must be non-null, or this throws.
        String uri = this.fileUri.toString();
        KProperty<Object> uriProperty = properties[0];
        fragment.fileUriArg.setValue(fragment, uri);
        return fragment;
    }
}

/*
 * Navigation screen that opens the file fragment for one FileItem, passed as a serializable
 * argument.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.files.view.FileFragment;

import app.callbacks4.ClassNamed;
import files.FileItem;
import navigation.FragmentScreen;

public final class FileScreen implements FragmentScreen {
    public final FileItem file;

    public FileScreen(final FileItem fileItem) {
        this.file = fileItem;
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
    public Fragment createFragment(final FragmentFactory fragmentManager) {
        FileFragment fragment = new FileFragment();
        Bundle args = new Bundle();
        // putSerializable requires FileItem to be Serializable. The fragment gets a fresh Bundle
        // holding only the "file" entry, and a null file is stored as null.
        args.putSerializable("file", this.file);
        fragment.setArguments(args);
        return fragment;
    }
}

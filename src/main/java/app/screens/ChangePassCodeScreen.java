/*
 * Navigation screen that opens the pass code change fragment and hands it the purpose chosen by
 * the caller, stored in the fragment's arguments under "purpose".
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.passcode.view.ChangePassCodeFragment;

import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class ChangePassCodeScreen implements FragmentScreen {
    public final ChangePassCodeFragment.PassCodePurpose purpose;

    public ChangePassCodeScreen(ChangePassCodeFragment.PassCodePurpose purpose) {
        this.purpose = purpose;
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
        final ChangePassCodeFragment changePassCodeFragment = new ChangePassCodeFragment();
        // A Bundle is created only when the fragment has none, so any arguments it already holds
        // are kept and requireArguments below cannot throw.
        if (changePassCodeFragment.getArguments() == null) {
            changePassCodeFragment.setArguments(new Bundle());
        }
        final Bundle arguments = changePassCodeFragment.requireArguments();
        // putSerializable only accepts a Serializable, so PassCodePurpose must be one; a null
        // purpose is stored as null.
        arguments.putSerializable("purpose", this.purpose);
        return changePassCodeFragment;
    }
}

/*
 * Once its view exists, this base fragment finds the toolbar, sets it up and then sets up the
 * content, with both setup steps left empty for subclasses. Its setupLayout finishes the host
 * activity with RESULT_OK.
 */
package com.ecwid.android.ui.skeleton.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.component.toolbar.CustomTitledToolbar;
import com.ecwid.android.general.base.BaseFragment;
import com.ecwid.android.keyboard.NumericKeyboard;

import com.ionos.ecommerce.R;

/**
 * Abstract fragment view
 */
@kotlin.Deprecated(message = "Use BaseFragment instead")
public abstract class AbsFragment extends BaseFragment implements NumericKeyboard.KeyListener {

    public final EcwidApplication application = EcwidApplication.instance;
    public CustomTitledToolbar toolbar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lookup comes first so overrides of setupToolbar can use the toolbar field. That
        // field stays null if the layout has no R.id.toolbar.
        findToolbar(view);

        setupToolbar(savedInstanceState);

        setupContent();
    }

    public void findToolbar(View rootView) {
        toolbar = rootView.findViewById(R.id.toolbar);
    }

    @Override
    public void setupLayout() {
        // This needs an attached fragment, since getActivity() is used directly. The result is set
        // before finish so the caller receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    public void setupToolbar(Bundle savedInstanceState) { }

    public void setupContent() { }
}

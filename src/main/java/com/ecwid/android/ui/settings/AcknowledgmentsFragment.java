/*
 * Shows the acknowledgments layout and hooks the back action of its card widget to an
 * AcknowledgmentsBackAction built from this fragment.
 */
package com.ecwid.android.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.ui.skeleton.fragment.AbsFragment;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import app.settings.store.AcknowledgmentsBackAction;

/**
 * Displays the acknowledgments.
 */
public class AcknowledgmentsFragment extends AbsFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.f_acknowledgement, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Calling super first lets AbsFragment find and set up the toolbar and content before the
        // back listener is set.
        super.onViewCreated(view, savedInstanceState);
        ((CardWidget) view.findViewById(R.id.fragment_acknowledgement_cardwidget)).setOnBackClickListener(new AcknowledgmentsBackAction(this));
    }
}

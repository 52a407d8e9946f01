/*
 * Shows AcknowledgmentsFragment inside the generic fragment holder layout, adding it to the
 * R.id.container view under a fixed tag.
 */
package com.ecwid.android.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ecwid.android.ui.skeleton.activity.BaseActivity;

import com.ionos.ecommerce.R;
import app.onboarding4.LayoutIds;
import app.transition2.FragmentUtils;

/**
 * Hosts the acknowledgments fragment.
 */
public class AcknowledgmentsActivity extends BaseActivity {
    /**
     * The same tag is used to look up an existing fragment and to add a new one, so the two must
     * stay in step.
     */
    private static final String acknowledgmentFragmentTag = "acknowledgments";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.a_fragment_holder);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Adding only when no fragment with this tag is found keeps a restored fragment from
        // getting a duplicate after the activity is recreated.
        if (FragmentUtils.findFragment(fragmentManager, acknowledgmentFragmentTag) == null) {
            AcknowledgmentsFragment fragment = new AcknowledgmentsFragment();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.f(R.id.container, fragment, acknowledgmentFragmentTag);
            transaction.d();
        }

    }
}

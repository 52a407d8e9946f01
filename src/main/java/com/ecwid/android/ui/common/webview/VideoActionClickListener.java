/*
 * Click handler chosen by type. Type 0 saves the current page of a WebViewFragment. Any other type
 * closes the add-video screen and shows success. The fragment is cast per branch without a check,
 * so the type must match it.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;

import com.ecwid.android.features.products.video.view.AddProductVideoFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.product.video.AddProductVideoEffect;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseViewBindingFragmentTemplate fragment;

    public VideoActionClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int i) {
        this.type = i;
        this.fragment = baseViewBindingFragmentTemplate;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate = this.fragment;
        switch (i) {
            case 0:
                String str = WebViewFragment.SAVE_REQUIRED_SCRIPT;
                ((WebViewFragment) baseViewBindingFragmentTemplate).saveCurrentPage();
                break;
            default:
                AddProductVideoFragment.Companion companion = AddProductVideoFragment.Companion;
                ((AddProductVideoFragment) baseViewBindingFragmentTemplate).getViewModel().postCommands(AddProductVideoEffect.CloseScreen.INSTANCE, AddProductVideoEffect.ShowSuccess.INSTANCE);
                break;
        }
    }
}

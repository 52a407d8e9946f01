/*
 * Two screens share this listener through an action code. Code 0 has the option-creating
 * fragment's presenter create a TEXT option shown as a textarea. Any other code opens the help
 * center in the modal router. Only case 0 reads and casts the target, so any Fragment works for
 * the help branch.
 */
package clicklisteners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment;

import app.analytics.Screen2;

import app.modal2.NavigatorType;

import navigator.Navigator;

import app.screens.HelpCenterScreen;

import creatingpresenter.ProductOptionCreatingPresenter;


import productoptions.ProductOptionType;

public final class TextOptionClickListener implements View.OnClickListener {
    public final Fragment target;

    public final int action;

    public TextOptionClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                final ProductOptionCreatingPresenter presenter = ((ProductOptionCreatingFragment) this.target).presenter;
                presenter.createNamedOption(ProductOptionType.TEXT.getName(), app.product.model.ProductOptionType.TEXTAREA);
                return;
            default:
                // The help screen receives the store screen's name, not anything taken from the
                // target fragment.
                final String screenName = Screen2.STORE.getScreenName();
                Navigator.router(NavigatorType.MODAL).navigateTo(new HelpCenterScreen(screenName));
                return;
        }
    }
}

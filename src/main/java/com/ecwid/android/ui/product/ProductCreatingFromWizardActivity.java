/*
 * Hosts the product-creating fragment in a standalone screen and connects it to app-wide
 * navigation through a CommandDispatcher. The dispatcher maps the main router key to a
 * FragmentRouter on the container, and maps the back router key to an inner navigator that
 * finishes the activity on Back. Both targets are registered when the activity is constructed.
 * Commands reach them only between onResumeFragments, which attaches the dispatcher, and onPause,
 * which detaches it. The fragment is looked up by tag before anything is added, so a recreated
 * activity reuses the restored instance instead of creating a new one.
 */
package com.ecwid.android.ui.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.transition2.FragmentUtils;
import com.ecwid.android.navigation.CommandDispatcher;
import com.ecwid.android.navigation.FragmentRouter;
import com.ecwid.android.routes.main.keys.MainRouterKey;
import com.ecwid.android.ui.main.navigation.AppRouter;
import com.ecwid.android.ui.main.navigation.RouterType;
import com.ecwid.android.ui.shared.fragments.FragmentTransactions;
import com.ecwid.android.ui.skeleton.activity.BaseActivity;
import com.ionos.ecommerce.R;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.Command;

public class ProductCreatingFromWizardActivity extends BaseActivity {

    private ProductCreatingFragment fragment;
    /**
     * Both navigation targets are created with the activity and live as long as it does; the
     * container router places fragments into R.id.container of the fragment-holder layout set in
     * onCreate.
     */
    private final FragmentRouter containerHolder = new FragmentRouter(this, R.id.container);
    private final CommandDispatcher commandDispatcher = new CommandDispatcher();
    private final FinishActivityCallback finishListener = new FinishActivityCallback(this);

    public static Intent createIntent(Context context) {
        return new Intent(context, ProductCreatingFromWizardActivity.class);
    }

    protected void findFragment() {
        // After a configuration change the restored fragment is found under the same tag that
        // addFragmentIfAbsent uses, so the field is filled again before any add is attempted.
        fragment = (ProductCreatingFragment) FragmentUtils.findFragment(getSupportFragmentManager(), "product_creating");
    }

    protected void addFragmentIfAbsent(Bundle savedInstanceState) {
        // Adding only when the lookup found nothing keeps a recreated activity from stacking a
        // second copy on top of the restored one.
        if (fragment == null) {
            fragment = ProductCreatingFragment.Companion.newInstance(null, null, null, true);
            FragmentTransactions.addFragment(this, fragment, "product_creating");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on onCreate having set fragment; results are forwarded so the fragment receives
        // answers to requests it started.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished directly. Finishing happens only if the router sends back
        // a Back command to finishListener.
        AppRouter.INSTANCE.onBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_fragment_holder);
        findFragment();
        addFragmentIfAbsent(savedInstanceState);
        // Runs after the fragment is in place; the base body is empty so subclasses can extend it.
        onContentReady();
    }

    protected void onContentReady() {
    }

    @Override
    protected void onPause() {
        commandDispatcher.detach();
        super.onPause();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        commandDispatcher.attach();
    }

    {
        // Java runs field initializers and initializer blocks in source order, so this block runs
        // after the fields above and the dispatcher and both targets are already non-null here.
        commandDispatcher.register(MainRouterKey.getName(), containerHolder);
        commandDispatcher.register(RouterType.BACK.getName(null), finishListener);
    }

    /**
     * Finishes the activity if any command in a batch is a Back. Other commands are ignored.
     */
    private class FinishActivityCallback implements Navigator {
        private final Activity activity;

        private FinishActivityCallback(Activity activity) {
            this.activity = activity;
        }

        private void finishIfMatch(Command command) {
            if (command instanceof Back) {
                activity.finish();
            }
        }

        @Override
        public void applyCommands(Command[] commands) {
            for (Command command : commands) {
                finishIfMatch(command);
            }
        }
    }
}

/*
 * Opens the order-source help-center article when a view is clicked. The current environment picks
 * one of two string resources. That resource is resolved to a URL through the fragment's lazily
 * obtained store service. The URL is then opened through the fragment's other service, with the
 * fragment's activity as host.
 */
package app.ordersource;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.auth3.ActivityLauncher;

import com.ecwid.android.feaures.order.source.impl.OrderSourceFragment;

import app.core2.EnvironmentResolver;

import features.order.source.SourceStrings;

import app.transition2.ResourceResolver;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HelpCenterClickListener implements View.OnClickListener {
    public final OrderSourceFragment fragment;

    public HelpCenterClickListener(OrderSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        OrderSourceFragment fragment = this.fragment;
        // The list is rebuilt on every click. Only the four environments listed here get the
        // standard article.
        List<EnvironmentResolver.Environment2> directAccessEnvironments = CollectionsKt.listOf(new EnvironmentResolver.Environment2[]{EnvironmentResolver.Environment2.DEV, EnvironmentResolver.Environment2.SUPPORT, EnvironmentResolver.Environment2.ECWID, EnvironmentResolver.Environment2.ECOM});
        EnvironmentResolver.Environment2 env = EnvironmentResolver.currentEnvironment();
        // Environments outside the list get the "_wl" article.
        int idRef = directAccessEnvironments.contains(env) ? SourceStrings.order_source_help_center_article : SourceStrings.order_source_help_center_article_wl;
        // The URL is looked up before the host check, so the lookup happens even when the click is
        // then ignored.
        String helpCenterUrl = fragment.storeServiceLazy.getValue().getString(idRef);
        FragmentActivity host = fragment.getActivity();
        // getActivity returns null when the fragment is not attached to an activity; in that case
        // nothing is opened and the click has no visible effect.
        if (host != null) {
            fragment.serviceLazy.getValue().openUrl(host, helpCenterUrl);
        }
    }
}

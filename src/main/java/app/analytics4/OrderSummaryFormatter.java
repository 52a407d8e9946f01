/*
 * Builds a localized summary of new-customer orders from a money total and an order count, using
 * the string resources of the injected ResourceResolver.
 */
package app.analytics4;

import app.format.FormatterRegistry;

import res.R;

import app.transition2.ResourceResolver;

import kotlin.TuplesKt;

public final class OrderSummaryFormatter {
    public final ResourceResolver resources;

    public OrderSummaryFormatter(ResourceResolver resourceResolver) {
        FormatterRegistry formatterRegistry = FormatterRegistry.INSTANCE;
        this.resources = resourceResolver;
    }

    public final String formatOrderSummary(double d, int i) {
        ResourceResolver resourceResolver = this.resources;
        // A non-zero count, negatives included, picks the plural form by i and fills "OrderNumber"
        // with it and "OrderSum" with d through the shared currency formatter. Zero gives the
        // fixed "none" string and ignores d.
        if (i != 0) {
            return resourceResolver.getPluralStringWithArgs(R.plurals.NewCustomers_Summary_plural, "OrderNumber", i, TuplesKt.to("OrderSum", FormatterRegistry.currencyFormatter.apply(Double.valueOf(d))));
        }
        return resourceResolver.getString(R.string.NewCustomers_Summary_None);
    }
}

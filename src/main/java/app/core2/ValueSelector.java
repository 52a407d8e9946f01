/*
 * Chooses a tiered price: among the wholesale entries whose quantity threshold the given quantity
 * reaches, the one with the largest threshold wins and its price is returned; otherwise
 * defaultValue is returned.
 */
package app.core2;

import app.product.model.WholesalePrice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ValueSelector {
    public static final ValueSelector INSTANCE = new ValueSelector();

    public final double selectLatestValue(long quantity, double defaultValue, List<WholesalePrice> list) {
        ArrayList<WholesalePrice> eligible = new ArrayList<>();
        for (WholesalePrice candidate : list) {
            // With tiers at 10 and 50, quantity 30 keeps only the 10 tier, and quantity 5 keeps
            // none, so defaultValue is returned.
            if (quantity >= candidate.quantity) {
                eligible.add(candidate);
            }
        }
        // Pick the eligible entry with the highest quantity threshold
        Iterator<WholesalePrice> it = eligible.iterator();
        WholesalePrice best;
        if (!it.hasNext()) {
            best = null;
        } else {
            best = it.next();
            if (it.hasNext()) {
                long maxQuantity = best.quantity;
                do {
                    WholesalePrice next = it.next();
                    long candidateQuantity = next.quantity;
                    // The strict comparison keeps the first of several entries with the same
                    // threshold, in list order.
                    if (maxQuantity < candidateQuantity) {
                        best = next;
                        maxQuantity = candidateQuantity;
                    }
                } while (it.hasNext());
            }
        }
        if (best != null) {
            Double price = best.price;
            // A winning entry with a null price also yields defaultValue, not the price of a lower
            // tier.
            if (price != null) {
                return price.doubleValue();
            }
        }
        return defaultValue;
    }
}

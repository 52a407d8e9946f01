/*
 * Collects the six plan detail cells and the bottom container from an InAppPurchaseBinding, so
 * callers can reach them by field or iterate over them as a list. A helper shows a cell only when
 * its value has text.
 */
package app.inapps;

import android.view.ViewGroup;

import app.inapp.layout.InAppPurchaseBinding;
import app.views.ViewUtils;

import com.ecwid.android.uikit.widgets.InAppPurchasePlanDetailsCell;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PlanDetailsCells {
    public final ViewGroup container;

    public final InAppPurchasePlanDetailsCell cell1;

    public final InAppPurchasePlanDetailsCell cell2;

    public final InAppPurchasePlanDetailsCell cell3;

    public final InAppPurchasePlanDetailsCell cell4;

    public final InAppPurchasePlanDetailsCell cell5;

    public final InAppPurchasePlanDetailsCell cell6;

    public final List<InAppPurchasePlanDetailsCell> cells;

    /**
     * The list follows the field order cell1 to cell6, which map to the third, yearly, monthly,
     * fourth, fifth and sixth binding cells. Index 0 is therefore thirdPlanCell and index 1 is
     * yearlyPlanCell.
     */
    public PlanDetailsCells(InAppPurchaseBinding binding) {
        container = binding.bottomLayout;
        cell1 = binding.thirdPlanCell;
        cell2 = binding.yearlyPlanCell;
        cell3 = binding.monthlyPlanCell;
        cell4 = binding.fourthPlanCell;
        cell5 = binding.fifthPlanCell;
        cell6 = binding.sixthPlanCell;
        cells = CollectionsKt.listOf(new InAppPurchasePlanDetailsCell[]{cell1, cell2, cell3, cell4, cell5, cell6});
    }

    // Shows the cell only when the value is not blank.
    public static void setOptionalValue(InAppPurchasePlanDetailsCell cell, String value) {
        ViewUtils.setVisible(cell, value != null && !StringsKt.isBlank(value));
        // A blank but non-null value such as "  " is still written into the hidden cell, while a
        // null value hides the cell and leaves its previous value untouched.
        if (value != null) {
            cell.setValue(value);
        }

    }
}

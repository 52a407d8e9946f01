package orderdetails;

import com.ecwid.android.utils.formatter.PriceFormatter;

import kotlin.jvm.functions.Function0;

/**
 * The part of the order's item line that names the weight unit the items are weighed in.
 */
public final class WeightInfoText implements Function0<String> {

    public static final WeightInfoText INSTANCE = new WeightInfoText();

    private WeightInfoText() {
    }

    @Override
    public String invoke() {
        return PriceFormatter.getWeightUnit().getLabel();
    }
}

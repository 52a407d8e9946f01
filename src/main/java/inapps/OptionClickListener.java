/*
 * Selects a plan option when it is clicked and then calls the option's selection callback, if one
 * is set, passing the option.
 */
package inapps;

import android.view.View;

import com.ecwid.android.features.inapps.impl.view.InAppsPlanOptionView;

import kotlin.jvm.functions.Function1;

public final class OptionClickListener implements View.OnClickListener {

    public final InAppsPlanOptionView option;

    public OptionClickListener(InAppsPlanOptionView option) {
        this.option = option;
    }

    @java.lang.Override()
    public final void onClick(View view) {
        InAppsPlanOptionView option = this.option;
        // Selection is set before the callback runs, so the callback sees the option already
        // selected.
        option.setSelected(true);
        Function1 listener = option.onOptionSelected;
        if (listener != null) {
            listener.invoke(option);
        }
    }
}

/*
 * Toggles a select-all checkbox and reports its new state to the adapter's onCheckAllChanged.
 */
package app.categories4;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final AppCompatCheckBox checkBox;

    public final CategoriesAdapter owner;

    public CheckBoxClickListener(final AppCompatCheckBox checkBox, final CategoriesAdapter owner) {
        this.checkBox = checkBox;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final AppCompatCheckBox checkBox = this.checkBox;
        // The flip happens before the callback, so the callback gets the new value. An unchecked
        // box reports true.
        checkBox.setChecked(!checkBox.isChecked());
        final CategoriesAdapter owner = this.owner;
        final StateChangeHandler onCheckAllChanged = owner.onCheckAllChanged;
        if (onCheckAllChanged != null) {
            onCheckAllChanged.invoke(checkBox.isChecked());
        }
    }
}

/*
 * Stores the directions sheet's views as the caller passes them: the root, the sheet layout, the
 * direction button and its title. The constructor does no checks, so rootView and sheet hold
 * whatever the caller supplies, and getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the directions bottom sheet's views (included in fragment_order_direction); the sheet is the root.
 */
public final class BottomSheetDirectionBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final LinearLayout sheet;

    @NotNull
    public final LinearLayout directionButton;

    @NotNull
    public final TextView title;

    public BottomSheetDirectionBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout sheet,
            @NotNull LinearLayout directionButton,
            @NotNull TextView title
    ) {
        this.rootView = rootView;
        this.sheet = sheet;
        this.directionButton = directionButton;
        this.title = title;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

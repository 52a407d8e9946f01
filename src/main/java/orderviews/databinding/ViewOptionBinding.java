/*
 * Keeps the three child views of an order option in final fields, so callers use them without
 * repeated lookups. inflate adds view_option into a parent and passes that parent to bind. bind
 * also works on a view that is already built, and it checks each view before it constructs the
 * binding.
 */
package orderviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ionos.ecommerce.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to an order option's views (view_option, merged into the option view itself).
 */
public final class ViewOptionBinding implements ViewBinding {

    /**
     * After inflate this is the parent that was passed in, because the layout's views go straight
     * into it.
     */
    @NotNull
    public final View rootView;

    @NotNull
    public final LinearLayout viewOptionLinearLayoutFiles;

    @NotNull
    public final TextView viewOptionTextViewName;

    @NotNull
    public final TextView viewOptionTextViewValue;

    public ViewOptionBinding(
            @NotNull View rootView,
            @NotNull LinearLayout viewOptionLinearLayoutFiles,
            @NotNull TextView viewOptionTextViewName,
            @NotNull TextView viewOptionTextViewValue
    ) {
        this.rootView = rootView;
        this.viewOptionLinearLayoutFiles = viewOptionLinearLayoutFiles;
        this.viewOptionTextViewName = viewOptionTextViewName;
        this.viewOptionTextViewValue = viewOptionTextViewValue;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NotNull
    public static ViewOptionBinding inflate(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // Attaches the inflated views to parent. Binding parent, not a new child view, is what
        // lets bind find them there.
        inflater.inflate(R.layout.view_option, parent, true);
        return bind(parent);
    }

    /**
     * Each lookup searches root and its descendants. The first id with no view there throws
     * NullPointerException with the resource name, so a layout change that drops or renames one of
     * these views fails here rather than at first use.
     */
    @NotNull
    public static ViewOptionBinding bind(@NotNull View root) {
        LinearLayout viewOptionLinearLayoutFiles = root.findViewById(R.id.view_option_linear_layout_files);
        if (viewOptionLinearLayoutFiles == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_option_linear_layout_files));
        }
        TextView viewOptionTextViewName = root.findViewById(R.id.view_option_text_view_name);
        if (viewOptionTextViewName == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_option_text_view_name));
        }
        TextView viewOptionTextViewValue = root.findViewById(R.id.view_option_text_view_value);
        if (viewOptionTextViewValue == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_option_text_view_value));
        }
        // Reached only when all three lookups found a view.
        return new ViewOptionBinding(root, viewOptionLinearLayoutFiles, viewOptionTextViewName, viewOptionTextViewValue);
    }
}

/*
 * Wraps one customer list row's views, looked up by id. bind finds seven views under the view it
 * is given and throws as soon as one is absent. inflate first adds the row layout to a parent and
 * then binds against that parent. getRoot hands back the content layout found by id, not the view
 * that bind was given. The fields are final and set once, through bind, inflate or the public
 * constructor.
 */
package customerlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ionos.ecommerce.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to a customer list row's views (list_item_customer), inflated into the row view itself.
 */
public final class CustomerListItemBinding implements ViewBinding {

    /**
     * The row's content layout (customer_item_content). getRoot returns it, so it can sit below
     * the view that was passed to bind.
     */
    @NotNull
    public final LinearLayout rootLayout;

    @NotNull
    public final TextView nameView;

    /**
     * Bound to the view with id list_item_customer_email.
     */
    @NotNull
    public final TextView subtitleView;

    /**
     * The alphabetic divider's container (alphabetic_divider); its text is sectionHeader
     * (alphabetic_divider_text).
     */
    @NotNull
    public final FrameLayout dividerContainer;

    @NotNull
    public final TextView sectionHeader;

    @NotNull
    public final ImageView forwardArrow;

    @NotNull
    public final HorizontalDivider bottomDivider;

    public CustomerListItemBinding(
            @NotNull LinearLayout rootLayout,
            @NotNull TextView nameView,
            @NotNull TextView subtitleView,
            @NotNull FrameLayout dividerContainer,
            @NotNull TextView sectionHeader,
            @NotNull ImageView forwardArrow,
            @NotNull HorizontalDivider bottomDivider
    ) {
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.dividerContainer = dividerContainer;
        this.sectionHeader = sectionHeader;
        this.forwardArrow = forwardArrow;
        this.bottomDivider = bottomDivider;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NotNull
    public static CustomerListItemBinding inflate(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // attachToRoot is true, so the row is added to parent, and the binding then searches the
        // parent's whole tree. Where the parent holds several rows, each lookup gets the first
        // view in that tree with the id.
        inflater.inflate(R.layout.list_item_customer, parent, true);
        return bind(parent);
    }

    @NotNull
    public static CustomerListItemBinding bind(@NotNull View root) {
        // Every lookup below follows the same pattern. A missing view throws NullPointerException
        // with the id's resource name, so a layout that lacks any of the seven ids fails here, at
        // bind time, rather than on first use.
        LinearLayout rootLayout = root.findViewById(R.id.customer_item_content);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.customer_item_content));
        }
        TextView nameView = root.findViewById(R.id.list_item_customer_name);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.list_item_customer_name));
        }
        TextView subtitleView = root.findViewById(R.id.list_item_customer_email);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.list_item_customer_email));
        }
        FrameLayout dividerContainer = root.findViewById(R.id.alphabetic_divider);
        if (dividerContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.alphabetic_divider));
        }
        TextView sectionHeader = root.findViewById(R.id.alphabetic_divider_text);
        if (sectionHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.alphabetic_divider_text));
        }
        ImageView forwardArrow = root.findViewById(R.id.list_item_customer_forward_navigation);
        if (forwardArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.list_item_customer_forward_navigation));
        }
        HorizontalDivider bottomDivider = root.findViewById(R.id.items_divider);
        if (bottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.items_divider));
        }
        // Reached only once all seven views have been found, so every NotNull field gets a
        // non-null view.
        return new CustomerListItemBinding(rootLayout, nameView, subtitleView, dividerContainer, sectionHeader, forwardArrow, bottomDivider);
    }
}

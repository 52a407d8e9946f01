/*
 * Shows a RecyclerView list with one row per permission type, each row holding a title, a
 * description and an icon. onCreateViewHolder inflates the row layout, finds its three child views
 * and wraps them in a binding that the view holder keeps. onBindViewHolder then maps the row's
 * permission type to two string resources and one icon resource and writes them into those views.
 * Strings are resolved through the AppResources singleton, not through the row view's context.
 */
package app.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.PermissionRationaleBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;

import app.di10.AppResources;

import strings.R;

public final class PermissionRationaleAdapter extends RecyclerView.Adapter<PermissionRationaleAdapter.PermissionRationaleViewHolder> {
    /**
     * Rows follow the order of this array, and its length fixes getItemCount. The array is stored
     * as given, so changing its elements changes what later binds show.
     */
    public final PermissionType[] permissionTypes;

    public PermissionRationaleAdapter(PermissionType[] permissionTypes) {
        this.permissionTypes = permissionTypes;
    }

    @Override
    public final int getItemCount() {
        // An empty array yields zero rows.
        return permissionTypes.length;
    }

    @Override
    public final void onBindViewHolder(PermissionRationaleViewHolder holder, int position) {
        // getOrNull returns null for a position outside the array instead of throwing, so such a
        // holder keeps whatever it showed before. A null element is skipped the same way.
        PermissionType permissionType = ArraysKt.getOrNull(permissionTypes, position);
        if (permissionType != null) {
            PermissionRationaleBinding binding = holder.binding;
            TextView title = (TextView) binding.title;
            int titleResId;
            // The three switches must cover the same constants. A permission type missing from any
            // of them throws NoWhenBranchMatchedException at bind time, after the views set
            // earlier in this method have already changed.
            switch (permissionType) {
                case CAMERA:
                    titleResId = R.string.app_permissions_camera_title;
                    break;
                case STORAGE:
                    titleResId = R.string.app_permissions_storage_title;
                    break;
                case CONTACTS:
                    titleResId = R.string.app_permissions_contacts_title;
                    break;
                case LOCATION:
                    titleResId = R.string.app_permissions_location_title;
                    break;
                case NOTIFICATIONS:
                    titleResId = R.string.app_permissions_notifications_title;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            AppResources resources = AppResources.INSTANCE;
            title.setText(resources.getString(titleResId));
            int descriptionResId;
            switch (permissionType) {
                case CAMERA:
                    descriptionResId = R.string.app_permissions_camera_description;
                    break;
                case STORAGE:
                    descriptionResId = R.string.app_permissions_storage_description;
                    break;
                case CONTACTS:
                    descriptionResId = R.string.app_permissions_contacts_description;
                    break;
                case LOCATION:
                    descriptionResId = R.string.app_permissions_location_description;
                    break;
                case NOTIFICATIONS:
                    descriptionResId = R.string.app_permissions_notifications_description;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String description = resources.getString(descriptionResId);
            ((TextView) binding.description).setText(description);
            int iconResId;
            switch (permissionType) {
                case CAMERA:
                    iconResId = PermissionIcons.vec_permissions_camera;
                    break;
                case STORAGE:
                    iconResId = PermissionIcons.vec_permissions_storage;
                    break;
                case CONTACTS:
                    iconResId = PermissionIcons.vec_permissions_contacts;
                    break;
                case LOCATION:
                    iconResId = PermissionIcons.vec_permissions_location;
                    break;
                case NOTIFICATIONS:
                    iconResId = PermissionIcons.vec_permissions_notifications;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ((ImageView) binding.icon).setImageResource(iconResId);
        }
    }

    @Override
    public final PermissionRationaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so that the root's layout params are read.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(PermissionLayouts.item_permission_rationale, parent, false);
        // Looks up each child view; the id of the first missing one is reported.
        int viewId = PermissionViewIds.item_permissions_rationale_description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (description != null) {
            viewId = PermissionViewIds.item_permissions_rationale_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (icon != null) {
                viewId = PermissionViewIds.item_permissions_rationale_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (title != null) {
                    // The inflated root is cast to ConstraintLayout, so the row layout must have
                    // that root type or creation fails with ClassCastException.
                    PermissionRationaleBinding binding = new PermissionRationaleBinding(icon, description, title, (ConstraintLayout) view);
                    return new PermissionRationaleViewHolder(binding);
                }
            }
        }
        // viewId still holds the id of the lookup that returned null. For example, if the
        // description and icon are found but the title is absent, it is the title id, and
        // getResourceName turns it into the text of the exception.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the binding so that each bind reaches the three child views directly, without
     * searching the row again. Its item view is the binding's root.
     */
    public final class PermissionRationaleViewHolder extends RecyclerView.ViewHolder {
        public final PermissionRationaleBinding binding;

        public PermissionRationaleViewHolder(PermissionRationaleBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}

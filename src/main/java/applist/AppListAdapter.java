/*
 * RecyclerView adapter that shows DirectionsApp entries, each as an icon with a title.
 * onCreateViewHolder inflates the row layout and looks up its two child views by id, failing at
 * once if either is absent. onBindViewHolder fills them from the item at the position and attaches
 * a click listener that reports that item through onAppSelected.
 */
package applist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemAppBinding;

import directions.DirectionsApp;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import com.ionos.ecommerce.R;

import app.di10.AppResources;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final DirectionAppClickHandler onAppSelected;
    /**
     * Raw list; onBindViewHolder casts each element to DirectionsApp, so any other element type
     * fails there with a ClassCastException.
     */
    public final ArrayList items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        DirectionsApp directionsApp = (DirectionsApp) this.items.get(position);

        viewHolder.icon.setImageResource(directionsApp.getDrawableResId());

        // The title comes from the item's string resource id through the shared AppResources
        // instance, not through the row's context.
        CharSequence appTitle = AppResources.INSTANCE.getText(directionsApp.getNameResId());
        viewHolder.label.setText(appTitle);

        // A new listener is made on every bind, so a recycled row reports the item it currently
        // shows.
        AppClickListener appClickListener = new AppClickListener(this, directionsApp);
        viewHolder.root.setOnClickListener(appClickListener);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_app, parent, false);
        LinearLayout layout = (LinearLayout) view;

        // id is updated before each lookup, so the error names the view that was missing, for
        // example R.id.name when the icon was found but the name was not.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, id);
            if (name != null) {
                ItemAppBinding binding = new ItemAppBinding(icon, layout, layout, name);
                return new AppViewHolder(binding);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final LinearLayout root;
        public final TextView label;

        public AppViewHolder(ItemAppBinding binding) {
            super(binding.rootView);
            this.root = binding.container;
            this.icon = binding.icon;
            this.label = binding.name;
        }
    }

    public AppListAdapter(ArrayList items, DirectionAppClickHandler onAppSelected) {
        this.items = items;
        this.onAppSelected = onAppSelected;
    }
}

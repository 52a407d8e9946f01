/*
 * Click listener tied to one list row: each click passes the DirectionsApp captured when the
 * listener was built to the adapter's onAppSelected handler.
 */
package applist;

import android.view.View;

import directions.DirectionsApp;

public final class AppClickListener implements View.OnClickListener
{
    public final AppListAdapter adapter;
    public final DirectionsApp item;

    @Override
    public final void onClick(View v)
    {
        this.adapter.onAppSelected.invoke(this.item);
    }

    public AppClickListener(AppListAdapter adapter, DirectionsApp item)
    {
        this.adapter = adapter;
        this.item = item;
    }
}

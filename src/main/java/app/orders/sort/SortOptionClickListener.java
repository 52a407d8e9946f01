/*
 * Forwards a tap on a sort option cell to the adapter's handler, passing the SortOptionItem that
 * the cell was bound to when this listener was made.
 */
package app.orders.sort;

import android.view.View;

import sortoptions.SortOptionItem;

public final class SortOptionClickListener implements View.OnClickListener {
	public final SortOptionsAdapter adapter;
	public final SortOptionItem option;

	public SortOptionClickListener(SortOptionsAdapter sortOptionsAdapter, SortOptionItem sortOptionItem) {
		this.adapter = sortOptionsAdapter;
		this.option = sortOptionItem;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.handler.invoke(this.option);
	}
}

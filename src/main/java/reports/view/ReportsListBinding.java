/*
 * Holds a FrameLayout root and a RecyclerView, both supplied to the constructor; getRoot returns
 * the frame, and the list is reached through listView.
 */
package reports.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ReportsListBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final RecyclerView listView;

  public ReportsListBinding(FrameLayout rootView, RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

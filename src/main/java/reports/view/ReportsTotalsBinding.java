/*
 * Binding whose root is itself a TextView; value is a separate TextView reference, and the
 * constructor sets both once.
 */
package reports.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ReportsTotalsBinding implements ViewBinding {

  public final TextView rootView;

  public final TextView value;

  public ReportsTotalsBinding(TextView rootView, TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

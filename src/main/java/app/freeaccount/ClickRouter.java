/*
 * Dispatches a click by kind: 0 rebuilds a FreeAccountFragment's layout, 1 reports a ribbon tap to
 * a ProductDisplayFragment's view model, and any other kind invokes the target as a Kotlin
 * Function0. The target must match the type its kind expects.
 */
package app.freeaccount;

import android.view.View;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;
import com.ecwid.android.ui.freeaccount.FreeAccountFragment;

import kotlin.jvm.functions.Function0;

public final class ClickRouter implements android.view.View.OnClickListener {
  public final int kind;
  public final Object target;
  public ClickRouter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        ((FreeAccountFragment) this.target).setupLayout();
        break;
      }
      case 1: {
        ProductDisplayFragment self = (ProductDisplayFragment) this.target;
        self.getViewModel().onRibbonTapped();
        break;
      }
      default: {
        ((Function0) this.target).invoke();
        break;
      }
    }
  }
}

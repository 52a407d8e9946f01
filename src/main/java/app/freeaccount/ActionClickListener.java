/*
 * Routes a click to one of three actions chosen by kind, with the target cast to the type that
 * kind expects. Kind 0 has a FreeAccountFragment's presenter refresh the trial state, and kind 1
 * handles the add-subtitle tap on a ProductDisplayFragment. Any other kind steps a
 * LongEditTextWidget up by one. A target that does not match its kind fails with a
 * ClassCastException.
 */
package app.freeaccount;

import android.view.View;

import app.feedback.EnableOtherFlagReducer;
import app.feedback.ProductDisplayState;
import app.feedback.RibbonViewModel;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;
import com.ecwid.android.ui.freeaccount.FreeAccountFragment;
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget;

import productdisplay.ProductDisplayCommand;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements android.view.View.OnClickListener {
  /**
   * Fixed at construction. It selects the branch in onClick and the type the target is cast to.
   */
  public final int kind;
  public final Object target;
  public ActionClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        ((FreeAccountFragment) this.target).presenter.updateTrialState();
        break;
      }
      case 1: {
        ProductDisplayFragment self = (ProductDisplayFragment) this.target;
        RibbonViewModel viewModel = self.getViewModel();
        // An empty parameter array, so the analytics event is logged with its name only.
        Pair<String, String>[] params = new Pair[0];
        viewModel.getAnalytics().getTracker().logEvent("add_subtitle_tap", params);
        ProductDisplayState state = (ProductDisplayState) viewModel.getState();
        boolean flag = state.getProductSubtitleFeatureAvailable();
        boolean isMultilingual = state.isMultilingualStore();
        // There are three outcomes. Both flags set opens the editor. The feature with a
        // single-language store enables the flag and focuses the subtitle. The feature missing
        // opens the upgrade flow, whatever the language setting.
        if (flag && isMultilingual) {
          viewModel.launchSubtitleEditor();
        } else {
          if (flag && !isMultilingual) {
            viewModel.updateState(EnableOtherFlagReducer.INSTANCE);
            viewModel.postCommand(ProductDisplayCommand.FocusProductSubtitle.INSTANCE);
          } else {
            viewModel.postCommand(ProductDisplayCommand.UpgradeFlow.INSTANCE);
          }
        }
        break;
      }
      default: {
        LongEditTextWidget widget = (LongEditTextWidget) this.target;
        // Nothing happens unless canIncrease allows it. The onIncrease hook runs before the new
        // value is applied, 5 becomes 6, and a null value is passed on as null.
        if (widget.canIncrease()) {
          Function0<Unit> onIncrease = widget.onIncrease;
          if (onIncrease != null) {
            onIncrease.invoke();
          }
          Long value = (Long) widget.getValue();
          widget.applyValue(value != null ? Long.valueOf(value.longValue() + 1L) : null);
        }
        break;
      }
    }
  }
}

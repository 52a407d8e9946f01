/*
 * Gathers a form card's one-line rows, sections, switch and nested summary card into final fields
 * that the constructor assigns once, so callers reach each view directly. No views are created or
 * looked up here; the caller builds them and passes them in. getRoot returns the outer card.
 */
package app.bindings;

import android.view.View;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineTitleEditScanView;
import com.ecwid.android.general.base.views.OneLineTitleEditView;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class OneLineFormBinding implements ViewBinding {

  public final CardWidget rootView;

  /**
   * nameInput, emailInput and phoneInput share the OneLineTitleEditView type, so only argument
   * position keeps them apart; the scan variant sits between email and phone in the constructor.
   */
  public final OneLineTitleEditView nameInput;

  public final OneLineTitleEditView emailInput;

  public final OneLineTitleEditScanView scanInput;

  public final OneLineTitleEditView phoneInput;

  /**
   * Four fields share SectionWithLinearContentView, so swapping their constructor arguments
   * compiles but binds the wrong views.
   */
  public final SectionWithLinearContentView addressSection;

  public final SectionWithLinearContentView notesSection;

  public final OneLineView infoView;

  public final SectionWithLinearContentView contactsSection;

  public final SilentSwitchCompat enabledSwitch;

  /**
   * Passed second to the constructor, directly after rootView, although it is declared near the
   * end.
   */
  public final CardWidget summaryCard;

  public final SectionWithLinearContentView footerSection;

  public OneLineFormBinding(CardWidget rootView, CardWidget summaryCard,
                             OneLineTitleEditView nameInput,
                             OneLineTitleEditView emailInput, OneLineTitleEditScanView scanInput,
                             OneLineTitleEditView phoneInput, SectionWithLinearContentView addressSection,
                             SectionWithLinearContentView notesSection, OneLineView infoView,
                             SectionWithLinearContentView contactsSection, SilentSwitchCompat enabledSwitch,
                             SectionWithLinearContentView footerSection) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.scanInput = scanInput;
    this.phoneInput = phoneInput;
    this.addressSection = addressSection;
    this.notesSection = notesSection;
    this.infoView = infoView;
    this.contactsSection = contactsSection;
    this.enabledSwitch = enabledSwitch;
    this.summaryCard = summaryCard;
    this.footerSection = footerSection;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}

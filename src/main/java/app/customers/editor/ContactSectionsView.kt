/*
 * Builds five titled sections inside one container: email, phone, messenger, social and website.
 * It fills them with input rows that are reused across bind calls, and copies edited values back
 * into the contact list. Sections are appended to the container as the object is built and stay
 * hidden until a bind call gives them rows. Each new row reports text changes to a handler that
 * holds this view. collectContacts reads the visible rows in section order, pairs them with
 * contacts and passes the result to onContactsChanged. Until isReady is true, it does nothing.
 */
package app.customers.editor

import android.animation.LayoutTransition
import android.view.View
import android.widget.LinearLayout
import com.ecwid.android.features.customers.editor.impl.CustomerContactInputView
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import app.contacts.CustomerContact
import app.contacts.CustomerUpdate.ContactEntry
import app.analytics4.ContactTypeLabels
import keyboard.KeyboardUtils
import app.transition2.ResourceResolver
import strings.StringResources
import app.views.ViewUtils

internal class ContactSectionsView(
  val container: LinearLayout,
  val resources: ResourceResolver,
) {
  val helper = KeyboardUtils

  val emailViews = ArrayList<OneLineEditView>()
  val phoneViews = ArrayList<OneLineEditView>()
  val messengerViews = ArrayList<CustomerContactInputView>()
  val socialViews = ArrayList<CustomerContactInputView>()
  val websiteViews = ArrayList<CustomerContactInputView>()
  /**
   * Set by the caller before editing. collectContacts replaces it rather than mutating it, and
   * entries beyond the number of visible rows are dropped because zip stops at the shorter list.
   */
  var contacts = emptyList<ContactEntry>()

  /**
   * Only the email section animates rows appearing and disappearing, through its LayoutTransition.
   */
  val emailSection = createSection(StringResources.NewCustomers_AdditionalEmail_Header)
    .apply { layoutTransition = LayoutTransition() }
  val phoneSection = createSection(StringResources.NewCustomers_AdditionalPhone_Header)
  val messengerSection = createSection(StringResources.NewCustomers_Messengers_Header)
  val socialSection = createSection(StringResources.NewCustomers_SocialMedia_Header)
  val websiteSection = createSection(StringResources.NewCustomers_Websites_Header)

  var onContactsChanged: ((List<ContactEntry>) -> Unit)? = null

  /**
   * Gate for collectContacts: while false, edits are not copied into contacts and the callback
   * does not fire.
   */
  var isReady = false

  /**
   * Runs during property initialization, so sections are added to the container in declaration
   * order. They start hidden (8 is View.GONE) until a bind call shows them.
   */
  fun createSection(titleRes: Int): SectionWithLinearContentView {
    val title = resources.getString(titleRes)
    return SectionWithLinearContentView(container.context, null).apply {
      setTitle(title)
      ViewUtils.setVisibility(8, this)
      this@ContactSectionsView.container.addView(
        this,
        LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        )
      )
    }
  }

  fun collectContacts() {
    if (!isReady) return
    // The order must be email, phone, messenger, social, website, matching contacts. Surplus views
    // are hidden by the bind calls and skipped here.
    val values = (emailViews.filter { it.visibility == View.VISIBLE }.map { it.value ?: "" } + phoneViews.filter { it.visibility == View.VISIBLE }.map { it.value ?: "" } + messengerViews.filter { it.visibility == View.VISIBLE }.map { it.value } + socialViews.filter { it.visibility == View.VISIBLE }.map { it.value } + websiteViews.filter { it.visibility == View.VISIBLE }.map { it.value })
    // zip pairs entries by position: 3 contacts and 2 visible rows give 2 entries. Unchanged
    // entries keep the same object, and changed ones are rebuilt with the old type and label.
    contacts = contacts.zip(values).map { (contact, value) ->
      if (contact.value != value) {
        ContactEntry(contact.type, value, contact.label)
      } else {
        contact
      }
    }
    onContactsChanged?.invoke(contacts)
  }

  fun bindContactInputs(
    items: List<ContactEntry>,
    section: SectionWithLinearContentView,
    inputs: MutableList<CustomerContactInputView>,
    titleRes: (CustomerContact.ContactType) -> Int,
    inputType: (CustomerContact.ContactType) -> CustomerContactInputView.InputType
  ) {
    // An empty item list hides the whole section, header included.
    ViewUtils.setVisible(section, items.isNotEmpty())

    // Views are added until they cover items but are never removed; surplus views keep their
    // last values and are hidden.
    while (items.size > inputs.size) {
      val input = CustomerContactInputView(container.context).apply {
        onTextChangedListener = EditorCloseHandler(this@ContactSectionsView)
        section.addView(
          this,
          LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          )
        )
      }
      inputs.add(input)
    }

    for ((position, item) in items.withIndex()) {
      val title = resources.getString(ContactTypeLabels.labelRes(item.type))
      // The placeholder comes from titleRes; the title comes from ContactTypeLabels.
      val placeholder = resources.getString(titleRes(item.type))
      // After the growth loop, inputs has at least items.size rows, so every position finds a row
      // here.
      inputs.getOrNull(position)?.let {
        it.title = title
        it.value = item.value
        it.hint = placeholder
        it.setInputType(inputType(item.type))
      }
    }
    for ((position, input) in inputs.withIndex()) {
      // Example: 2 items and 4 rows leave rows 0 and 1 visible and rows 2 and 3 GONE, which
      // collectContacts then skips.
      input.visibility = if (position < items.size) View.VISIBLE else View.GONE
    }
  }

  fun bindEditLines(
    values: List<String>,
    section: SectionWithLinearContentView,
    views: MutableList<OneLineEditView>,
    hintRes: Int,
    textType: OneLineEditView.TextType
  ) {
    ViewUtils.setVisible(section, values.isNotEmpty())

    // The hint and textType are applied only when a row is created, so reused rows keep the values
    // from the call that created them.
    val hint = resources.getString(hintRes)
    while (values.size > views.size) {
      val view = OneLineEditView(container.context).apply {
        this.hint = hint
        onTextChangedListener = EditorCloseHandlerTwo(this@ContactSectionsView)
        setTextType(textType)
        section.addView(
          this,
          LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          )
        )
      }
      views.add(view)
    }

    for ((i, value) in values.withIndex()) {
      views.getOrNull(i)?.value = value
    }
    for ((i, view) in views.withIndex()) {
      view.visibility = if (i < values.size) View.VISIBLE else View.GONE
    }
  }
}

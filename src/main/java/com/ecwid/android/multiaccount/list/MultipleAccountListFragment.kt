/*
 * Shows the account list screen. createBinding inflates the layout and collects views into a
 * binding, bindViews copies them into fields, and setupListeners and setupViews wire buttons and
 * the RecyclerView. The presenter receives this fragment, is registered on the event bus between
 * start and stop, and reloads the accounts on each start. Adapter callbacks route to
 * presenter.switchAccount, with the third callback asking for confirmation first. A navigator is
 * registered only while the fragment is resumed.
 */
package com.ecwid.android.multiaccount.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accounts.list.AccountListAdapter
import app.accounts.list.AccountListPresenter
import app.accounts.list.ActivityDialogHost
import app.accounts.list.ClickActionListener
import app.accounts.list.DialogActionClickListener
import app.accounts.list.InvokeOnClickListener
import app.accounts.list.SwitchAccountLambda
import app.api.AnalyticsTracker
import app.api.NavigationRouter
import app.bindings.MultipleAccountListBinding
import app.core2.SuspendedToastMessage
import app.di10.AppResources
import app.di10.LayoutIds
import app.di10.ViewIds
import app.events.EventBus
import app.logging.Logger2
import app.logging.LoggerFactory
import app.search.AlertDialogFactory
import app.strings.StringResources
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2 as ActivityInteractionHelper
import app.ui.window.NetworkUtils
import app.views.ViewInsetsHelper
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.multiaccount.AccountListItemView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.google.android.material.button.MaterialButton
import storestatus.StoreStatus

internal class MultipleAccountListFragment : BaseViewBindingFragmentTemplate<MultipleAccountListBinding>() {

  private val logger: Logger2 = LoggerFactory.getLogger("MultipleAccount")
  @JvmField internal val presenter: AccountListPresenter = AccountListPresenter(this)

  /**
   * False when the fragment has no arguments or no "is_popup" entry.
   */
  val isPopup by lazy { arguments?.getBoolean("is_popup", false) ?: false }

  /**
   * Lazy because requireActivity throws until the fragment is attached; it is first used in
   * onResume.
   */
  private val toolbarHolder by lazy { ActivityDialogHost(requireActivity(), ViewIds.activity_entity_orders_container_fragment) }

  /**
   * The first two callbacks switch immediately. The third opens a dialog whose OK button runs the
   * same switch through SwitchAccountLambda, and whose negative button is the factory default.
   */
  internal val adapter: AccountListAdapter = AccountListAdapter(
      { presenter.switchAccount(it) },
      { presenter.switchAccount(it) },
      {
        AlertDialogFactory.withDefaultNegativeButton(
            AlertDialogFactory.newBuilder(presenter.fragment.requireContext())
                .setDialogTitle(StringResources.dialog_logOutOne_title)
                .setPositiveButton(StringResources.common_labels_ok_button, InvokeOnClickListener(SwitchAccountLambda(presenter, it)))
        ).show()
      }
  )

  /**
   * These lateinit fields are set in bindViews; reading one before then throws.
   */
  private lateinit var cardListWidget: CardListWidget
  internal lateinit var activeAccountView: AccountListItemView
  private lateinit var addAccountButton: MaterialButton
  internal lateinit var otherSection: SectionWithLinearContentView
  lateinit var accountsList: RecyclerView
  private lateinit var logOutButton: MaterialButton

  override fun bindViews(binding: MultipleAccountListBinding) {
    cardListWidget = binding.cardListWidget
    activeAccountView = binding.activeAccountView
    addAccountButton = binding.addAccountButton
    otherSection = binding.otherSection
    accountsList = binding.accountsList
    logOutButton = binding.logOutButton
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MultipleAccountListBinding {
    val view = inflater.inflate(LayoutIds.fragment_multiple_account_list, container, false)
    val addAccountButton = view.findRequiredView<MaterialButton>(ViewIds.fragment_multiple_account_add)
    val logOutButton = view.findRequiredView<MaterialButton>(ViewIds.fragment_multiple_account_button_widget_log_out)
    val accountsList = view.findRequiredView<RecyclerView>(ViewIds.fragment_multiple_account_list_accounts)
    val activeAccountView = view.findRequiredView<AccountListItemView>(ViewIds.fragment_multiple_account_list_active_account)
    // The root view is the CardListWidget itself, and it is passed twice to the binding below.
    val cardListWidget = view as CardListWidget
    // These two sections are looked up only so that a layout missing them fails here with the
    // resource name.
    view.findRequiredView<SectionWithLinearContentView>(ViewIds.fragment_multiple_account_section_active)
    view.findRequiredView<SectionWithLinearContentView>(ViewIds.fragment_multiple_account_section_logout)
    val otherSection = view.findRequiredView<SectionWithLinearContentView>(ViewIds.fragment_multiple_account_section_other)
    return MultipleAccountListBinding(cardListWidget, addAccountButton, logOutButton, accountsList, activeAccountView, cardListWidget, otherSection)
  }

  override fun setupListeners(binding: MultipleAccountListBinding) {
    cardListWidget.setOnBackClickListener(::onBackPressed)
    addAccountButton.setOnClickListener(DialogActionClickListener(this, 0))
    logOutButton.setOnClickListener(ClickActionListener(this, 0))
  }

  override fun setupViews(savedInstanceState: Bundle?, binding: MultipleAccountListBinding) {
    ViewInsetsHelper.applyBottomMargin(cardListWidget)
    accountsList.layoutManager = LinearLayoutManager(context)
    accountsList.adapter = adapter
  }

  /**
   * The navigator is registered on resume and removed on pause under the same key, so the key is
   * held only while this fragment is resumed.
   */
  override fun onResume() {
    super.onResume()
    NavigationRouter.setNavigator("multiple_account_list", toolbarHolder)
  }

  /**
   * Register and unregister are paired across start and stop, so the presenter gets bus events
   * only while started. The list is reloaded on every start.
   */
  override fun onStartLegacy() {
    EventBus.getInstance().register(presenter)
    presenter.reloadAccounts()
  }

  override fun onStopLegacy() {
    EventBus.getInstance().unregister(presenter)
  }

  override fun onPause() {
    NavigationRouter.removeNavigator("multiple_account_list")
    super.onPause()
  }

  /**
   * In popup mode the hosting activity is closed. Otherwise the analytics screen is finished and
   * navigation goes back.
   */
  override fun setupLayout() {
    if (isPopup) {
      requireActivity().finish()
    } else {
      presenter.analyticsScreen.finish()
      AnalyticsTracker.back()
    }
  }

  /** Shows alert dialog for unavailable store. */
  fun showStoreUnavailableDialog(status: StoreStatus) {
    // Any status not listed here, including ones added later, gets the generic unknown message.
    val message: String = when (status) {
      StoreStatus.AUTH_FAILED -> AppResources.getStringResource(StringResources.store_unavailable_auth_failed)
      StoreStatus.SUSPENDED -> SuspendedToastMessage.buildMessage()
      StoreStatus.DELETED -> AppResources.getStringResource(StringResources.store_unavailable_deleted)
      StoreStatus.SERVER_ERROR -> AppResources.getStringResource(StringResources.store_unavailable_server_error)
      else -> AppResources.getStringResource(StringResources.store_unavailable_unknown)
    }

    AlertDialogFactory.withDefaultPositiveButton(AlertDialogFactory.newBuilder(requireContext()).setMessage(message)).show()
  }

  fun setLoading(isLoading: Boolean) {
    cardListWidget.setProgressVisibility(isLoading)
    // Passes the activity and the inverse of isLoading. It is skipped when the fragment is
    // detached, since activity is then null.
    activity?.let {
      ActivityInteractionHelper.b(it, !isLoading)
    }
  }

  /**
   * Checked anew on each read; requireContext throws if the fragment is not attached.
   */
  val isNetworkAvailable: Boolean
    get() = NetworkUtils.isNetworkConnected(requireContext())

  companion object {
    private const val DEFAULT_VALUE = 0
  }

}

// Finds a view of the inflated layout or fails with the missing view's resource name.
private fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

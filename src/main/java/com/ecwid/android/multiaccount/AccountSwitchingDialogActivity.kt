package com.ecwid.android.multiaccount

import android.os.Bundle
import app.account.CancelAccountSwitchListener
import app.account.ConfirmAccountSwitchListener
import app.di10.AppResources
import app.search.AlertDialogFactory
import app.strings.StringResources
import com.ecwid.android.common.StoreInfo
import com.ecwid.android.ui.skeleton.activity.BaseActivity

/**
 * When this Activity is started, user is prompted to decide if they want to switch to a certain account.
 * The account details are given by parameter as parcelable object and auth code is a string passed with it.
 * Intent should contain "EXTRA_STORE_INFO" and "EXTRA_AUTH_CODE" extras.
 */
internal class AccountSwitchingDialogActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both extras are required. If either is missing, onCreate throws, so no dialog is shown with
    // partial data.
    val storeInfo = intent.getParcelableExtra<StoreInfo>("EXTRA_STORE_INFO")
            ?: throw IllegalArgumentException("no store info in the intent")
    // The same store info and auth code go to both buttons, so cancelling also gets the code.
    val oauthToken = intent.getStringExtra("EXTRA_AUTH_CODE")
            ?: throw IllegalArgumentException("no auth code in the intent")

    // The description's storeName placeholder is filled with the store's name.
    val text = AppResources.resources.getStringWithArgs(
            StringResources.alert_web_to_app_switch_account_description,
            "storeName" to storeInfo.storeName
    )

    // The dialog is built on every onCreate, so it is shown again after the activity is recreated.
    AlertDialogFactory.newBuilder(this)
            .setTitle(StringResources.alert_web_to_app_switch_account_title)
            .setMessage(text)
            .setPositiveButton(
                    StringResources.alert_web_to_app_switch_account_switch,
                    ConfirmAccountSwitchListener(
                            this,
                            storeInfo,
                            oauthToken
                    )
            )
            .setNegativeButton(
                    StringResources.alert_web_to_app_switch_account_cancel,
                    CancelAccountSwitchListener(
                            this,
                            storeInfo,
                            oauthToken
                    )
            )
            .show()
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}

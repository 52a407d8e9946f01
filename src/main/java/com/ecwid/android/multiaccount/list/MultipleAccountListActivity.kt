/*
 * Opens the multiple account list as a modal screen once per activity instance. The initialized
 * flag is saved and restored through the instance state, so a recreated activity does not navigate
 * to the screen again.
 */
package com.ecwid.android.multiaccount.list

import android.os.Bundle
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.MultipleAccountListScreen
import com.ecwid.android.ui.main.EcwidSecondaryActivity

internal class MultipleAccountListActivity : EcwidSecondaryActivity() {

  private var initialized = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initialized = savedInstanceState?.getBoolean(KEY_INITIALIZED) ?: false
  }

  override fun onResumeFragments() {
    super.onResumeFragments()
    // Navigation runs in onResumeFragments, after fragments are resumed, and the flag is set first
    // so later resumes skip it.
    if (!initialized) {
      initialized = true
      AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(MultipleAccountListScreen(true))
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putBoolean(KEY_INITIALIZED, initialized)
    super.onSaveInstanceState(outState)
  }

  companion object {
    private const val DEFAULT_VALUE = 0

    private const val KEY_INITIALIZED = "initialized"
  }
}

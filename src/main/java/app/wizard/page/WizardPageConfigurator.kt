/*
 * Sets up a wizard page fragment for one WizardStep. A when over the step builds a
 * WizardStepConfig of string resources, an optional web URL and the imageOnly and
 * showsAlternateButtons flags. That config then drives the web preview, the host text, whether the
 * image or the progress bar shows, the wizard view's title, description and buttons, and the
 * frame's click listener. fragment.wizardArg picks the alternate second-button label and blocks
 * the accent-button swap.
 */
package app.wizard.page

import android.view.View
import app.di10.DrawableIds
import app.starter.webview.StarterSiteWebViewClient
import app.strings.StringResources
import app.views.hide
import app.views.setVisible
import app.wizard.lambdas.WizardOptionClickListener
import app.wizard.steps.WizardStep
import app.wizard.steps.WizardStepConfig
import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageFragment
import viewutils.applyVisibility

object WizardPageConfigurator {
  @JvmStatic
  fun configurePage(
    fragment: WizardPageFragment,
    wizardStep: WizardStep,
    productUrl: String
  ) {
    // Hidden for every step, image-only ones included, before any new content is applied.
    fragment.storeWebView?.let {
      applyVisibility(View.INVISIBLE, it)
    }

    // The when is an expression covering each step, so a new WizardStep value needs its own
    // branch. Only the product-created, dummy-products and deleted-dummy-products branches pass
    // webUrl.
    val config = when (wizardStep) {
      WizardStep.SET_NAME_AND_ADDRESS     -> {
        WizardStepConfig(
          titleRes = StringResources.site_wizard_name_and_web_address_step_title,
          descriptionRes = StringResources.site_wizard_name_and_web_address_step_desription,
          firstButtonTextRes = StringResources.site_wizard_name_and_web_address_step_button_set,
          secondButtonTextRes = StringResources.site_wizard_step_button_next,
          alternateSecondButtonTextRes = StringResources.wizard_button_done
        )
      }
      WizardStep.CHANGE_NAME_AND_ADDRESS  -> {
        WizardStepConfig(
          titleRes = StringResources.site_wizard_name_and_web_address_step_title_change,
          descriptionRes = StringResources.site_wizard_name_and_web_address_step_description_changed,
          firstButtonTextRes = StringResources.site_wizard_name_and_web_address_step_button_change,
          secondButtonTextRes = StringResources.site_wizard_step_button_next,
          alternateSecondButtonTextRes = StringResources.wizard_button_done,
          showsAlternateButtons = true
        )
      }
      WizardStep.SET_COVER                -> {
        WizardStepConfig(
          titleRes = StringResources.site_wizard_cover_step_title,
          descriptionRes = StringResources.site_wizard_cover_step_desription,
          firstButtonTextRes = StringResources.site_wizard_cover_step_button_choose_cover,
          secondButtonTextRes = StringResources.site_wizard_step_button_later,
          alternateSecondButtonTextRes = StringResources.wizard_button_done
        )
      }
      WizardStep.CHANGE_COVER             -> {
        WizardStepConfig(
          titleRes = StringResources.site_wizard_cover_step_cover_added_title,
          descriptionRes = StringResources.site_wizard_cover_step_cover_added_desription,
          firstButtonTextRes = StringResources.site_wizard_cover_step_button_change_cover,
          secondButtonTextRes = StringResources.site_wizard_step_button_next,
          showsAlternateButtons = true
        )
      }
      WizardStep.EDIT_SITE                -> {
        WizardStepConfig(
          titleRes = StringResources.site_wizard_more_possibilities_step_title,
          descriptionRes = StringResources.site_wizard_more_possibilities_step_desription,
          firstButtonTextRes = StringResources.site_wizard_more_possibilities_step_button_choose_cover,
          secondButtonTextRes = StringResources.wizard_button_done
        )
      }
      WizardStep.ADD_FIRST_PRODUCT        -> {
        WizardStepConfig(
          titleRes = StringResources.add_product_wizard_steps_title,
          descriptionRes = StringResources.add_product_wizard_steps_description,
          firstButtonTextRes = StringResources.add_product_wizard_first_step_add_product,
          secondButtonTextRes = StringResources.site_wizard_step_button_next
        )
      }
      WizardStep.ADD_ONE_MORE_PRODUCT     -> {
        WizardStepConfig(
          titleRes = StringResources.add_product_wizard_steps_title,
          descriptionRes = StringResources.add_product_wizard_steps_description,
          firstButtonTextRes = StringResources.add_product_wizard_add_one_more_button,
          secondButtonTextRes = StringResources.site_wizard_step_button_next
        )
      }
      WizardStep.PRODUCT_JUST_CREATED     -> {
        WizardStepConfig(
          titleRes = StringResources.add_product_wizard_product_created_title,
          descriptionRes = StringResources.add_product_wizard_product_created_description,
          firstButtonTextRes = StringResources.add_product_wizard_add_one_more_button,
          secondButtonTextRes = StringResources.site_wizard_step_button_next,
          webUrl = WizardPageFragment.defaultWebUrl()
        )
      }
      WizardStep.DUMMY_PRODUCTS           -> {
        WizardStepConfig(
          titleRes = StringResources.add_product_wizard_dumy_products_title,
          descriptionRes = StringResources.add_product_wizard_dumy_products_description,
          firstButtonTextRes = StringResources.add_product_wizard_dumy_products_first_action,
          secondButtonTextRes = StringResources.add_product_wizard_step_later,
          webUrl = WizardPageFragment.defaultWebUrl()
        )
      }
      WizardStep.DELETED_DUMMY_PRODUCTS   -> {
        WizardStepConfig(
          titleRes = StringResources.add_product_dummy_products_deleted_title,
          descriptionRes = StringResources.add_product_dummy_products_deleted_description_has_products,
          firstButtonTextRes = null,
          secondButtonTextRes = StringResources.wizard_button_done,
          webUrl = WizardPageFragment.defaultWebUrl()
        )
      }
      // Only this branch sets imageOnly. It skips web loading, shows the image instead of the
      // progress bar, and its null first label hides the top buttons.
      WizardStep.DELETED_DUMMY_PRODUCTS_WITH_EMPTY_PRODUCTS_LIST   -> {
        WizardStepConfig(
          titleRes = StringResources.add_product_dummy_products_deleted_title,
          descriptionRes = StringResources.add_product_dummy_products_deleted_description,
          firstButtonTextRes = null,
          secondButtonTextRes = StringResources.wizard_button_done,
          imageOnly = true
        )
      }
    }

    // Image-only steps leave the web view as it was after the earlier hiding.
    if (!config.imageOnly) {
      fragment.storeWebView?.let {
        with(it) {
          setInitialScale(130)
          settings.javaScriptEnabled = true
          // A view already on the config's URL is reloaded. Any other URL, such as one left from a
          // previous step, is loaded fresh.
          if (url == config.webUrl) {
            reload()
          } else {
            loadUrl(config.webUrl)
          }

          // A new client wrapping this web view is assigned on each call, after loading has been
          // started.
          webViewClient = StarterSiteWebViewClient(this)
        }
      }
    }

    // Shows the URL without its scheme and path.
    fragment.storeUrlText?.let {
      it.text =
        productUrl.substringAfter("://").takeWhile { it != '/' }
    }

    // The image and the progress bar get opposite flags, both taken from imageOnly.
    fragment.screenImage?.let { it.setVisible(config.imageOnly) }

    fragment.progressBar?.let { it.setVisible(!config.imageOnly) }

    if (config.imageOnly) {
      fragment.screenImage?.setImageResource(DrawableIds.wizard_woosh)
    }

    fragment.wizardView.apply {
      setTitle(config.titleRes)
      setDescription(config.descriptionRes)

      // A null first label hides both top buttons. The plain one goes INVISIBLE and keeps its
      // space, while the accent one goes through hide.
      config.firstButtonTextRes?.let { resId ->
        setFirstButtonText(resId)
      } ?: run {
        applyVisibility(View.INVISIBLE, topButton!!)
        topAccentButton!!.hide()
      }

      // With wizardArg true, the alternate label is used. Steps that set no
      // alternateSecondButtonTextRes pass the config's default value here.
      setSecondButtonName(
        if (fragment.wizardArg) config.alternateSecondButtonTextRes else config.secondButtonTextRes
      )

      // Only the two CHANGE_ steps set showsAlternateButtons. Outside wizard mode they swap both
      // plain buttons for their accent versions. Both of those steps have a first label, so the
      // null-label branch never hid the accent button shown here.
      if (config.showsAlternateButtons && !fragment.wizardArg) {
        topButton!!.hide()
        applyVisibility(View.VISIBLE, topAccentButton!!)
        bottomButton!!.hide()
        applyVisibility(View.VISIBLE, bottomAccentButton!!)
      }
    }

    // The listener gets the same config, fragment and URL, so click handling follows the step
    // chosen above.
    fragment.screenFrame?.setOnClickListener(WizardOptionClickListener(config, fragment, productUrl))
  }
}

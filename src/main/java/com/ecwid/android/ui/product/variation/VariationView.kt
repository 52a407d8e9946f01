/*
 * VariationView is a form for editing one product variation. It inflates its layout and wires its
 * widgets once at construction, and bind then fills the fields from a Variation, using Product
 * values where the variation has none. Callers read the edited values back through the getters,
 * push errors and upload progress in, and receive user actions through onVariationOptionListener
 * and the edit and focus callbacks. bind must run before any click handler that reads variation.
 */
package com.ecwid.android.ui.product.variation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.ecwid.android.ViewIds
import com.ecwid.android.common.ui.utils.UiUtils
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.domain.images.upload.UploadingImage
import com.ecwid.android.domain.variations.model.Variation
import com.ecwid.android.ui.barcode.barcodescanner.view.BarCodeScannerActivity
import com.ecwid.android.ui.product.gallery.GalleryItem
import com.ecwid.android.uikit.widgets.ButtonWidget
import com.ecwid.android.uikit.widgets.SwitchWidget
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget
import com.ecwid.android.utils.formatter.PriceFormatter
import com.ionos.ecommerce.R
import org.apache.commons.lang3.BooleanUtils
import org.apache.commons.lang3.StringUtils

open class VariationView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Set only by bind; because it is lateinit, reading it earlier (for example in
     * shakeShippingView) throws.
     */
    lateinit var variation: Variation
    /**
     * Invoked whenever any of the seven text fields gains focus.
     */
    var onEditStart: (() -> Unit)? = null
    var onQuantityFocusGain: (() -> Unit)? = null
    var onQuantityFocusLost: (() -> Unit)? = null

    var onVariationOptionListener: VariationListener? = null
    private lateinit var compareToPriceView: DecimalEditTextWidget
    private lateinit var upcView: EditTextWidget
    private lateinit var skuView: EditTextWidget
    private lateinit var priceView: DecimalEditTextWidget
    private lateinit var quantityView: LongEditTextWidget
    private lateinit var warningLimitView: LongEditTextWidget
    private lateinit var weightView: DecimalEditTextWidget
    private lateinit var variationsTextView: TextView
    private lateinit var focusableView: View
    private lateinit var shippingView: SwitchWidget
    private lateinit var iconView: GalleryItem
    private lateinit var scanBarcodeButtonWidget: ButtonWidget
    /**
     * Loaded in inflateLayout together with the shorter shake used for the shipping switch.
     */
    lateinit var shakeAnimation: Animation
    private lateinit var shakeWeightAnimation: Animation

    /**
     * Shared by every text field, so pressing Done in any of them commits through the listener;
     * any other action id, including null, does nothing.
     */
    private val onEditorAction: ((Int?, KeyEvent?) -> Unit) = { actionId, _ ->
        when(actionId) {
            EditorInfo.IME_ACTION_DONE -> { onVariationOptionListener?.commit() }
            else -> null
        }
    }

    /**
     * The order matters: bindViews needs the inflated layout, and setListeners and setSuffixes
     * need the bound widgets.
     */
    init {
        inflateLayout()
        bindViews()
        setListeners()
        setSuffixes()
    }

    /**
     * Price, SKU, quantity, shipping and weight fall back to the product, while compare-to-price,
     * UPC and the image come only from the variation. Focus moves to focusableView at the end, so
     * no field stays focused after a refill.
     */
    fun bind(combination: Variation, product: Product, uploadingImage: UploadingImage?) {
        variation = combination
        applyVariations(combination)
        applySku(combination, product)
        applyUpc(combination, product)
        applyPrice(combination, product)
        applyCompareToPrice(combination)
        applyQuantity(combination, product)
        applyShipping(combination, product)
        applyImage(combination, uploadingImage)
        applyWeight(combination, product)
        focusableView.requestFocus()
    }

    fun showSkuError(message: String) {
        skuView.error = message
    }

    fun showPriceError(message: String) {
        priceView.error = message
    }

    /**
     * Clears only these three fields; weight, quantity, warning limit and UPC errors are not
     * touched.
     */
    fun clearErrors() {
        skuView.error = null
        priceView.error = null
        compareToPriceView.error = null
    }

    fun hideKeyboardAndFocus() {
        UiUtils.hideKeyboard(this)
        focusableView.requestFocus()
    }

    fun setProgress(progress: Float) {
        iconView.updateProgress(progress)
    }

    /**
     * This getter and the ones below read the widgets' current contents, not the bound variation,
     * so they reflect unsaved edits.
     */
    val sku: String?
        get() = skuView.text

    val price: Double?
        get() = priceView.getValue()

    val compareToPrice: Double?
        get() = compareToPriceView.getValue()

    val quantity: Long?
        get() = quantityView.getValue()

    val warningLimit: Long?
        get() = warningLimitView.getValue()

    val weight: Double?
        get() = weightView.getValue()

    fun isShippingChecked(): Boolean {
        return shippingView.isChecked
    }

    /**
     * The setter writes straight into the UPC field, replacing whatever was typed.
     */
    var upc: String
        get() = upcView.text
        set(barcode) { upcView.setText(barcode) }

    fun isQuantityUnlimited(): Boolean {
        return quantityView.isUnlimited
    }

    private fun applyWeight(combination: Variation, product: Product) {
        // A null variation weight shows the product weight.
        val weight = combination.weight ?: product.weight
        weightView.setNumber(weight)
        // Uses the same shipping fallback as applyShipping, so a variation that does not ship gets
        // a disabled weight field.
        val isEnabled = combination.shippingEnabled ?: product.isShipping
        setWeightEnabled(isEnabled)
    }

    private fun inflateLayout() {
        inflate(context, R.layout.view_variation_details, this)
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake)
        shakeWeightAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_short)
    }

    private fun bindViews() {
        // Each cast throws ClassCastException if the layout puts a different widget type under
        // that id.
        iconView = findViewById<View>(ViewIds.view_variation_details_gallery_item_icon) as GalleryItem
        priceView = findViewById<View>(ViewIds.view_variation_details_edit_text_widget_price) as DecimalEditTextWidget
        quantityView = findViewById<View>(ViewIds.view_variation_details_long_edit_text_quantity) as LongEditTextWidget
        warningLimitView = findViewById<View>(ViewIds.view_variation_details_long_edit_text_warning_limit) as LongEditTextWidget
        shippingView = findViewById<View>(ViewIds.view_variation_details_switch_widget_shipping) as SwitchWidget
        weightView = findViewById<View>(ViewIds.view_variation_details_decimal_edit_text_widget_weight) as DecimalEditTextWidget
        variationsTextView = findViewById<View>(ViewIds.view_variation_details_linearlayout_optionscontainer) as TextView
        focusableView = findViewById<View>(ViewIds.view_variation_details_view_focusable)
        compareToPriceView = findViewById<View>(ViewIds.view_variation_details_edit_text_widget_compare_to_price) as DecimalEditTextWidget
        upcView = findViewById<View>(ViewIds.view_variation_details_edit_text_widget_upc) as EditTextWidget
        scanBarcodeButtonWidget = findViewById<View>(ViewIds.view_variation_details_upc_button_widget_scan) as ButtonWidget
        skuView = findViewById<View>(ViewIds.view_variation_details_edit_text_widget_sku) as EditTextWidget
    }

    private fun setListeners() {
        iconView.setOnClickListener { onIconClick() }
        findViewById<View>(R.id.add_image).setOnClickListener { onAddImage() }

        // Any checked change, whether from the user or from setChecked in applyShipping, notifies
        // the listener.
        shippingView.setOnCheckedChangeListener { _, _ -> onVariationOptionListener?.shippingChecked() }

        shippingView.setOnClickListener { shippingView.toggleGroup() }

        // Taps on the weight field shake the shipping switch to point the user toward it.
        weightView.setOnClickListener { shakeShippingView() }

        skuView.setFocusGainListener { onEditStart?.invoke() }
        priceView.setFocusGainListener { onEditStart?.invoke() }
        // Quantity takes both callbacks: gaining focus fires onEditStart and then
        // onQuantityFocusGain, and losing focus fires onQuantityFocusLost.
        quantityView.setFocusChangeListener(
            { onEditStart?.invoke()
                onQuantityFocusGain?.invoke() },
            { onQuantityFocusLost?.invoke() })
        warningLimitView.setFocusGainListener { onEditStart?.invoke() }
        weightView.setFocusGainListener { onEditStart?.invoke() }
        compareToPriceView.setFocusGainListener { onEditStart?.invoke() }
        upcView.setFocusGainListener { onEditStart?.invoke() }

        skuView.setOnEditorActionListener(onEditorAction)
        priceView.setOnEditorActionListener(onEditorAction)
        quantityView.setOnEditorActionListener(onEditorAction)
        warningLimitView.setOnEditorActionListener(onEditorAction)
        weightView.setOnEditorActionListener(onEditorAction)
        compareToPriceView.setOnEditorActionListener(onEditorAction)
        upcView.setOnEditorActionListener(onEditorAction)
        scanBarcodeButtonWidget.setOnClickListener {
            // The context must be an Activity; inflating this view with any other context makes
            // the cast throw when the button is tapped.
            BarCodeScannerActivity.startForActivity(context as Activity)
        }
    }

    /**
     * Units and currency are read once at construction, so later formatter changes are not
     * reflected until the view is recreated.
     */
    private fun setSuffixes() {
        weightView.setSuffix(PriceFormatter.getWeightUnit().getLabel())
        priceView.setSuffix(PriceFormatter.getParameters().getCurrency())
        compareToPriceView.setSuffix(PriceFormatter.getParameters().getCurrency())
    }

    private fun shakeShippingView() {
        // Reads only the variation's own flag, so null counts as not true and shakes the switch
        // even when the product itself ships.
        if (BooleanUtils.isNotTrue(variation.shippingEnabled)) {
            shippingView.startAnimation(shakeWeightAnimation)
        }
    }

    private fun applyCompareToPrice(combination: Variation) {
        // A null fakePrice shows no product fallback.
        compareToPriceView.setNumber(combination.fakePrice)
    }

    private fun setWeightEnabled(enabled: Boolean) {
        weightView.isEnabled = enabled
    }

    /**
     * An image that is uploading takes precedence over an existing one. With uploadingImage
     * non-null, the local path is shown as loading, plus an error state if the upload failed.
     * Otherwise a stored image URL is shown as loaded, and with neither the icon is disabled.
     */
    private fun applyImage(combination: Variation, uploadingImage: UploadingImage?) {
        val image = combination.image
        val hasImage = image.hasImage
        val isUploading = uploadingImage != null
        iconView.isIconEnabled = hasImage || isUploading
        iconView.hideClearButton()
        if (isUploading) {
            iconView.setIsLoaded(false)
            // isUploading guarantees uploadingImage is non-null here.
            iconView.setLoadingIcon(uploadingImage!!.getImagePath())
            if (uploadingImage.hasError()) {
                iconView.showError()
            }
        } else if (hasImage) {
            iconView.setProgress(0.0f)
            iconView.setIsLoaded(true)
            iconView.setIcon(image.imageUrl)
        }
        // Each bind installs new clear and retry handlers that replace the previous ones.
        iconView.setOnClearClickListener {
            iconView.isIconEnabled = false
            iconView.hideClearButton()
            onVariationOptionListener?.removeImage()
        }
        iconView.setOnRetryClickListener {
            iconView.hideClearButton()
            onVariationOptionListener?.retryImageUpload()
        }
    }

    private fun applyVariations(combination: Variation) {
        variationsTextView.text = ""
        // Options are joined with commas; for example Color and Size give "Color, Size", and an
        // empty list leaves the text empty.
        for ((index, option) in combination.getVariations().withIndex()) {
            variationsTextView.append(option.name)
            if (index != (combination.getVariations().lastIndex)) {
                variationsTextView.append(", ")
            }
        }
    }

    private fun applyPrice(combination: Variation, product: Product) {
        priceView.setNumber(combination.price ?: product.price)
    }

    private fun applyShipping(combination: Variation, product: Product) {
        val isShippingEnabled = combination.shippingEnabled ?: product.isShipping
        shippingView.setChecked(isShippingEnabled)
    }

    private fun applySku(combination: Variation, product: Product) {
        val str = combination.sku
        // A null or blank SKU such as "  " falls back to the product SKU.
        val sku = str?.takeIf { it.isNotBlank() }
            ?: product.sku
        skuView.setText(sku)
    }

    private fun applyQuantity(combination: Variation, product: Product) {
        // Stock values are taken from the variation only when it has its own SKU
        val isQuantityEqual = !StringUtils.equals(product.sku, combination.sku)
        val isSkuEmpty = StringUtils.isEmpty(combination.sku)
        val useCombination = isQuantityEqual && isSkuEmpty.not()
        val combinationQuantity = combination.quantity
        val combinationUnlimited = combination.isUnlimited
        // Quantity and the unlimited flag fall back to the product individually when the
        // variation's own value is null.
        val quantity = if (useCombination && combinationQuantity != null) combinationQuantity else product.quantity
        val isUnlimited = if (useCombination && combinationUnlimited != null) combinationUnlimited else product.isUnlimited

        quantityView.setNumber(quantity)
        quantityView.setIsUnlimited(isUnlimited)
        // Called after both number and flag are set, so the field reflects the final pair.
        quantityView.applyUnlimited()

        // Unlike quantity, a null warning limit on the variation is shown as is, with no product
        // fallback.
        val warningLimit = if (useCombination) combination.warningLimit else product.warningLimitQuantity
        warningLimitView.setNumber(warningLimit)
    }

    private fun applyUpc(combination: Variation, product: Product) {
        // Only the first UPC entry is shown, with its type name as the hint. An empty list clears
        // the field text.
        if (combination.upc.isNotEmpty()) {
            upcView.setHint(combination.upc.first().getTypeName())
            upcView.setText(combination.upc.first().upc)
        } else {
            upcView.setText("")
        }
    }

    /**
     * Forwards to the listener; with no listener attached, the tap does nothing.
     */
    protected fun onAddImage() {
        onVariationOptionListener?.addImage()
    }

    protected fun onIconClick() {
        onVariationOptionListener?.iconClick()
    }

}

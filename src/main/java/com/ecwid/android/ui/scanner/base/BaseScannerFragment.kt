/*
 * Hosts a child ScannerFragment for barcode scanning, together with the toolbar, a flash control
 * and dark system bars. setupContent adds the child once under its class-name tag, passing the
 * optional barcode format and permission text. It also attaches a ScanResultListener and builds
 * scanner analytics through Koin from the source screen. A valid scan arrives through
 * handleValidVisionScan and onScanResult, which stops the camera, publishes the barcode to the
 * activity-scoped view model, records it and leaves through setupLayout. onViewCreated restores
 * saved bar state and then darkens the bars, onSaveInstanceState stores that state, and
 * onDestroyView writes it back to the window. Subclasses can change the permission text, container
 * id, barcode format and scan handling.
 */
package com.ecwid.android.ui.scanner.base

import app.analytics.ScanTracker as ScannerAnalytics
import app.analytics.ScreenType as ScannerAnalyticsScreen
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.App
import arguments.ArgumentDelegate
import app.barcode.Code
import barcode.DetectedCode
import bindingdelegates.BindingViewDelegate
import com.ecwid.android.features.computervision.ui.BaseComputerVisionFragment
import com.ecwid.android.features.computervision.ui.ScannerFragment
import com.ecwid.android.ui.ScannerResultViewModel
import com.ecwid.android.ui.scanner.views.ScannerOverlay
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import androidx.fragment.app.activityViewModels
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.resources.ColorResources
import org.koin.android.ext.android.get
import insets.applyTopInset
import io.sentry.hints.o_2
import app.api.AnalyticsTracker
import org.koin.core.parameter.parametersOf
import scanner.ScannerDrawableResources
import scanner.ScannerIdResources
import scanner.ScannerLayoutResources
import app.scanner.click.ScannerViewDelegate as ScannerBinding
import app.ui.bindings.FrameLayoutScannerBinding as FragmentScannerBinding
import app.ui.bindings.ToolbarLayoutBinding as ScannerToolbarLayoutBinding
import strings.StringResources
import windowstate.SystemUiState

/**
 * Base screen that hosts [ScannerFragment], the flash control and the
 * system bar styling for barcode scanning.
 */
open class BaseScannerFragment : BaseViewBindingFragmentTemplate<ScannerBinding>() {

    companion object

    /**
     * Flipped on each tap of the flash view in setupListeners.
     */
    var isFlashOn: Boolean = false

    /**
     * Assigned in setupContent; onScanResult and setupLayout use it, so they must not run before
     * setupContent.
     */
    lateinit var scannerAnalytics: ScannerAnalytics

    open val permissionRationaleRes: Int = StringResources.alert_permission_needed_camera_barcode

    open val containerId: Int = ScannerIdResources.fragment_scanner_fragment_container

    /**
     * Scoped to the activity, so the host activity and its other fragments see the barcode this
     * screen publishes.
     */
    protected val barcodeScannerViewModel: ScannerResultViewModel by activityViewModels()

    val sourceScreen: ScannerAnalyticsScreen
        get() = argSourceScreen

    fun sourceScreenParameter(): ScannerAnalyticsScreen = argSourceScreen

    /**
     * Backed by ArgumentDelegate under the key "source_screen", with UNKNOWN as default and
     * ScreenType::valueOf as parser. sourceScreen and sourceScreenParameter both return this
     * value.
     */
    var argSourceScreen: ScannerAnalyticsScreen by ArgumentDelegate(
        "source_screen",
        ScannerAnalyticsScreen.UNKNOWN,
        ScannerAnalyticsScreen::valueOf,
    )

    /**
     * Each view is read from the binding's cameraController or overlay. The properties are
     * nullable, and every use in this class goes through a safe call.
     */
    private val toolbar: Toolbar? by BindingViewDelegate { binding: ScannerBinding -> binding.cameraController.toolbar }
    private val flashView: LinearLayout? by BindingViewDelegate { binding: ScannerBinding -> binding.cameraController.layout }
    private val flashIcon: ImageView? by BindingViewDelegate { binding: ScannerBinding -> binding.cameraController.flashIcon }
    private val flashTitle: TextView? by BindingViewDelegate { binding: ScannerBinding -> binding.cameraController.flashTitle }
    val scannerOverlay: ScannerOverlay? by BindingViewDelegate { binding: ScannerBinding -> binding.scannerOverlay2 }

    /**
     * The activity is supplied as a lambda, so requireActivity, which throws while the fragment is
     * detached, runs only when the state is used.
     */
    val systemUiState = SystemUiState { requireActivity() }

    /**
     * Colours and drawables are loaded from the application context when the fragment is
     * constructed.
     */
    val flashOnTextColor: Int = App.instance.getColor(android.R.color.white)
    val flashOffTextColor: Int = App.instance.getColor(android.R.color.white)
    val flashOnIcon: Drawable = App.instance.getDrawableCompat(ScannerDrawableResources.vec_ecw_flash_on)
    val flashOffIcon: Drawable = App.instance.getDrawableCompat(ScannerDrawableResources.vec_ecw_flash_off)

    /**
     * Resolves the container, the overlay and the toolbar layout in that order, binds the toolbar
     * layout to its own binding, and wraps everything in ScannerViewBinding. A null lookup falls
     * through to the throw, which names the missing id.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScannerBinding {
        val root = inflater.inflate(ScannerLayoutResources.fragment_scanner, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = ScannerIdResources.fragment_scanner_fragment_container
        val fragmentContainer: FrameLayout? = o_2.a(missingId, root)
        if (fragmentContainer != null) {
            missingId = ScannerIdResources.fragment_scanner_overlay
            val overlay: ScannerOverlay? = o_2.a(missingId, root)
            if (overlay != null) {
                missingId = ScannerIdResources.fragment_scanner_toolbar_layout
                val toolbarLayout: View? = o_2.a(missingId, root)
                if (toolbarLayout != null) {
                    val toolbarBinding = ScannerToolbarLayoutBinding.bind(toolbarLayout)
                    val binding = FragmentScannerBinding(root as FrameLayout, overlay, toolbarBinding)
                    return ScannerViewBinding(binding)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    open val scannerType: Code.BarcodeFormat? = null

    /**
     * The cast fails if no child with this tag is attached, so this is read only after
     * setupContent has added or found one.
     */
    val scannerFragment: ScannerFragment
        get() = childFragmentManager.findFragmentByTag(ScannerFragment::class.java.name) as ScannerFragment

    override fun setupListeners(binding: ScannerBinding) {
        // Leaving through the toolbar finishes the analytics session and goes back, the same as
        // after a scan.
        toolbar?.setNavigationOnClickListener {
            setupLayout()
        }
        val flashView: View? = flashView
        flashView?.setOnClickListener {
            isFlashOn = !isFlashOn
        }
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: ScannerBinding) {
        updateFlashUi()

        // The tag check keeps a second scanner from being added when the child was already
        // restored. commitNow makes it findable by the scannerFragment getter right after.
        if (childFragmentManager.findFragmentByTag(ScannerFragment::class.java.name) == null) {
            val fragment = ScannerFragment()
            fragment.arguments = Bundle().apply {
                // The format is put only when a subclass sets scannerType; otherwise the key is
                // absent.
                scannerType?.let { putString("format", it.formatName) }
                putInt("permission_text_res", permissionRationaleRes)
            }
            childFragmentManager.beginTransaction()
                .add(containerId, fragment, ScannerFragment::class.java.name)
                .commitNow()
        }
        // The callback is attached on every setupContent, including to a restored child.
        scannerFragment.scanCallback = ScanResultListener()

        // The tracker is resolved from Koin with the source screen as its parameter.
        scannerAnalytics = get<ScannerAnalytics> {
            parametersOf(argSourceScreen)
        }

        val toolbar = toolbar
        if (toolbar != null) {
            toolbar.applyTopInset()
        }
    }

    /**
     * The camera is stopped before the barcode is published, recorded and the screen left.
     */
    open fun onScanResult(result: DetectedCode<Code>) {
        val barcode = result.data
        stopScanner()
        barcodeScannerViewModel.scannedBarcode.value = barcode
        scannerAnalytics.recordScan(barcode)
        setupLayout()
    }

    /**
     * Stops the barcode analysis of the hosted scanner and releases its camera; the scanner's permission request
     * binds them again.
     */
    fun stopScanner() {
        // Once the provider is ready, on the main thread: waiting for it here would block that thread.
        val provider = ProcessCameraProvider.getInstance(requireContext())
        // If the provider future failed, get throws, runCatching yields null and nothing is
        // unbound.
        provider.addListener({ runCatching { provider.get() }.getOrNull()?.unbindAll() }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Called by the hosted scanner with a code that lies inside the scanner window. */
    fun handleValidVisionScan(result: DetectedCode<Code>) = onScanResult(result)

    /**
     * Sets the title text, its colour, the icon and its accessibility description on whichever
     * flash views are present.
     */
    fun updateFlashUi() {
        flashTitle?.apply {
            setText(StringResources.barcode_scanner_flashlight_on)
            setTextColor(flashOnTextColor)
        }
        flashIcon?.apply {
            setImageDrawable(flashOnIcon)
            contentDescription =
                App.instance.getString(
                    StringResources.barcode_scanner_flash_on_accessibility_label,
                )
        }
    }

    /**
     * Writes the stored visibility flags and navigation bar colour back to the window before the
     * view is destroyed.
     */
    override fun onDestroyView() {
        val window = (systemUiState.activityProvider() as Activity).window
        window.decorView.systemUiVisibility = systemUiState.systemUiVisibility
        window.navigationBarColor = systemUiState.navBarColor
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under these keys; onViewCreated hands the bundle to systemUiState.restore.
        outState.putInt("system_ui_visibility", systemUiState.systemUiVisibility)
        outState.putInt("nav_bar_color", systemUiState.navBarColor)
    }

    /**
     * Final, so subclasses keep this order: state is restored first, then the bars are switched to
     * the dark style.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        systemUiState.restore(savedInstanceState)
        val activity = requireActivity()
        val window = activity.window
        // Clears the light status bar flag (0x2000)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and 8192.inv()
        // The navigation bar takes the same dark colour that getDefaultStatusBarColor returns.
        window.navigationBarColor = getDefaultStatusBarColor()
    }

    final override fun getDefaultStatusBarColor(): Int = App.instance.getColor(ColorResources.color_bar_dark)

    override fun setupLayout() {
        scannerAnalytics.finish()
        AnalyticsTracker.back()
    }

    /**
     * Adapts the inflated layout binding to the ScannerBinding interface that the base template
     * works with.
     */
    class ScannerViewBinding(val binding: FragmentScannerBinding) : ScannerBinding {
        override fun getCameraController(): ScannerToolbarLayoutBinding = binding.toolbarBinding

        override fun getScannerOverlay2(): ScannerOverlay = binding.scannerOverlayView

        override fun getRoot(): View = binding.root
    }

    /**
     * Gives the holder of the callback a way back to this fragment instance.
     */
    inner class ScanResultListener : ScanCallback {
        override fun self(): BaseScannerFragment = this@BaseScannerFragment
    }

    /** How the hosted scanner reaches this screen. */
    interface ScanCallback {
        fun self(): BaseScannerFragment
    }

    /** A step that the scanner runs when its state changes. */
    fun interface ScannerState {
        operator fun invoke()
    }
}

/*
 * Hosts the QR scanner: onCreate sets the container layout, opens a screen made by
 * QrScannerFragmentFactory through the injected tracker's modal navigator, and observes the
 * mediator from the activity-scoped view model. Each emitted value goes through ResultObserver to
 * ResultSetter, which sets it as this activity's result.
 */
package com.ecwid.android.ui.scanner.qr

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.AnalyticsTracker
import com.ecwid.android.ui.skeleton.activity.BaseNavigationActivity
import app.scanner.QrScannerFragmentFactory
import app.modal2.NavigatorType
import org.koin.android.ext.android.inject
import app.resources.MediatorViewModel
import app.resources.getViewModelFromActivity
import app.scanner.res.ScannerIds
import app.scanner.res.ScannerLayouts
import screens.FragmentScreen

class QrCodeScannerActivity : BaseNavigationActivity() {

    override val containerId: Int = ScannerIds.activity_container_frame_layout

    /**
     * Lazy, so the view model is fetched on first use in onCreate, after super.onCreate has run.
     */
    private val resultProvider: MediatorViewModel by lazy {
        getViewModelFromActivity(this)
    }

    private val sessionManager: AnalyticsTracker by inject<AnalyticsTracker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ScannerLayouts.activity_container)
        val factory = QrScannerFragmentFactory()
        val factoryFragment = FragmentScreen { factory.create(it) as Fragment }
        sessionManager.navigator(NavigatorType.MODAL).openScreen(factoryFragment)

        val resultSetter = ResultSetter(this)
        resultProvider.createMediator().observe(this, ResultObserver(resultSetter))
    }

    companion object {
        const val requestCode = 0
    }
}

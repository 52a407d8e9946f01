/*
 * Full-screen camera activity that ZXing's IntentIntegrator launches to scan codes, driving a
 * CaptureManager over a CompoundBarcodeView. Views are looked up in initKeyboard.
 * setupAnimationListeners and onViewsCreated then use them to attach listeners, build the
 * CaptureManager from the launch intent and start decoding, and onResume restarts the scanner each
 * time. The flash button and the view's torch events go to a TorchPresenter created with this
 * activity, whose BarCodeScannerView methods update the torch label, icon and camera state. The
 * static helpers start a product scan and read the scanned text from a result intent.
 */
package com.ecwid.android.ui.barcode.barcodescanner.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.di10.AppResources;
import com.ecwid.android.helpers.ui.ToolbarNavigator;
import app.views.ViewUtils;
import com.ecwid.android.ui.scanner.torch.presenter.TorchPresenter;
import com.ecwid.android.ui.scanner.torch.presenter.TorchPresenterImpl;
import com.ecwid.android.ui.skeleton.activity.AbsKeyboardManageableActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ionos.ecommerce.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import androidx.core.content.res.ResourcesCompat;

public class BarCodeScannerActivity extends AbsKeyboardManageableActivity implements BarCodeScannerView {
  protected View flashButton;
  protected Drawable flashOnIcon;
  protected Drawable flashOffIcon;

  /**
   * Created in onViewsCreated; onResume, onPause, onSaveInstanceState and onDestroy all use it and
   * rely on that having run.
   */
  protected CaptureManager captureManager;

  private CompoundBarcodeView barcodeView;
  private Toolbar toolbar;
  private ImageView flashIcon;
  private TextView flashTitle;
  private TextView hintView;

  private int flashOnColor;
  private int flashOffColor;

  private TorchPresenter torchListener;

  /**
   * Colours come from AppResources because the constructor runs before the activity's own
   * resources are available.
   */
  public BarCodeScannerActivity() {
    flashOnColor = AppResources.INSTANCE.getColor(R.color.bluey_grey);
    flashOffColor = AppResources.INSTANCE.getColor(android.R.color.white);
    torchListener = new TorchPresenterImpl(this);
  }

  /**
   * Passes ZXing's own request code and RESULT_OK, so the parse reads the intent's extras whatever
   * codes the result actually had; gives null when nothing is parsed.
   */
  public static String getScannedContent(Intent intent) {
    int RQC = IntentIntegrator.REQUEST_CODE;
    IntentResult result = IntentIntegrator.parseActivityResult(RQC, RESULT_OK, intent);
    if (result != null) {
      return result.getContents();
    }

    return null;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.a_bar_code;
  }

  @Override
  protected void initKeyboard() {
    super.initKeyboard();
    flashButton = findViewById(R.id.flash);
    barcodeView = findViewById(R.id.zxing_barcode_scanner);
    toolbar = findViewById(R.id.toolbar);
    flashIcon = findViewById(R.id.flash_icon);
    flashTitle = findViewById(R.id.flash_title);
    hintView = findViewById(R.id.barcode_activity_scanner_hint);
  }

  @Override
  protected void setupAnimationListeners() {
    super.setupAnimationListeners();
    flashButton.setOnClickListener(this::toggleTorch);
    barcodeView.setTorchListener(torchListener);
  }

  @Override
  protected void onViewsCreated(Bundle state) {
    super.onViewsCreated(state);
    getWindow().setStatusBarColor(getStatusBarColor());
    setupToolbar();

    if (hintView != null) {
      // The static starters set isUpcScanner to true, which hides the hint. A scan started without
      // it, such as the QR scan in AuthHandlerActivity, defaults to false and shows the hint.
      boolean isProductScan = getIntent().getBooleanExtra("isUpcScanner", false);

      ViewUtils.setVisible(hintView, !isProductScan);
    }

    // Built only once barcodeView has been found; initializeFromIntent applies the launch options
    // and saved state before decode starts the first scan.
    captureManager = new CaptureManager(this, barcodeView);
    captureManager.initializeFromIntent(getIntent(), state);
    captureManager.decode();
    torchListener.start();
    ToolbarNavigator.apply(toolbar);
  }

  @Override
  protected void onPreCreate() {
    // Window features must be requested before content is set, which is why they are requested in
    // this pre-create hook.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(1024, 1024);
  }

  /** The dark status bar behind the camera view, set once the views exist. */
  public int getStatusBarColor() {
    return AppResources.INSTANCE.getColor(R.color.color_bar_dark);
  }

  @Override
  public void onTorchOn() {
    flashTitle.setText(R.string.barcode_scanner_flashlight_on);
    flashTitle.setTextColor(flashOnColor);
    flashIcon.setImageDrawable(flashOnIcon);
  }

  protected void restartScanner() {
    // Resumes capture and starts a new decode on every onResume, including the first one after
    // onViewsCreated.
    captureManager.onResume();
    captureManager.decode();
  }

  @Override
  public void onTorchOff() {
    flashTitle.setText(R.string.barcode_scanner_flashlight_off);
    flashTitle.setTextColor(flashOffColor);
    flashIcon.setImageDrawable(flashOffIcon);
  }

  @Override
  public void resumeScanning() {
    barcodeView.resume();
  }

  @Override
  public void pauseScanning() {
    barcodeView.pause();
  }

  @Override
  public void setTorch(boolean on) {
    if (on) {
      barcodeView.setTorchOn();
    } else {
      barcodeView.setTorchOff();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    captureManager.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The barcode view gets first chance at each key press; only keys it does not handle reach the
    // base class.
    return this.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    captureManager.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // Forwarded so CaptureManager can react to the answer to its camera permission request.
    captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    restartScanner();
  }

  /** The toolbar's own back arrow handles back ({@link #onBackClicked}), not the action bar's. */
  protected boolean isActionBarBackEnabled() {
    return false;
  }

  private void setupToolbar() {
    setSupportActionBar(this.toolbar);
    this.toolbar.setNavigationOnClickListener(this::onBackClicked);
    // Loaded here with the activity theme; onTorchOn and onTorchOff only swap between these two
    // drawables.
    flashOnIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.vec_ecw_flash_on, getTheme());
    flashOffIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.vec_ecw_flash_off, getTheme());
  }

  private void toggleTorch(View view) {
    this.torchListener.onFlashClicked();
  }

  private void onBackClicked(View view) {
    // RESULT_CANCELED with no data makes ZXing's parse return empty contents, which
    // AuthHandlerActivity treats as a cancelled scan.
    this.setResult(Activity.RESULT_CANCELED);
    this.finish();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    captureManager.onSaveInstanceState(outState);
    captureManager.onPause();
  }

  /**
   * Starts a product scan from an activity, so the result arrives in that activity's
   * onActivityResult.
   */
  public static void startForActivity(Activity activity) {
    new IntentIntegrator(activity)
      .setOrientationLocked(true)
      .setCaptureActivity(BarCodeScannerActivity.class)
      .addExtra("isUpcScanner", true)
      .initiateScan();
  }

  /**
   * Same as startForActivity, but forSupportFragment routes the result to the fragment's
   * onActivityResult.
   */
  public static void startForFragment(Fragment fragment) {
    IntentIntegrator.forSupportFragment(fragment)
      .setOrientationLocked(true)
      .setCaptureActivity(BarCodeScannerActivity.class)
      .addExtra("isUpcScanner", true)
      .initiateScan();
  }
}

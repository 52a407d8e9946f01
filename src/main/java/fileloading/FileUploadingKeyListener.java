/*
 * Handles key presses on the file-uploading dialog. Only the back key is acted on: it dismisses
 * the uploader's bottom sheet, if there is one, clears the shared disposable registry, and returns
 * true to consume the event. Any other key returns false, so the dialog handles it as usual.
 */
package fileloading;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ecwid.android.ui.product.fileloading.view.FileUploadingDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.error.handlers.FileUploadingPresenter;

import disposables.DisposableRegistry;

public final class FileUploadingKeyListener implements DialogInterface.OnKeyListener {

   public final FileUploadingDialogFragment fileUploadingDialog;

   public FileUploadingKeyListener(final FileUploadingDialogFragment fileUploadingDialog) {
      this.fileUploadingDialog = fileUploadingDialog;
   }

   @Override
   public final boolean onKey(
      DialogInterface dialog,
      int keyCode,
      KeyEvent event) {

      final boolean consumed;

      if (keyCode == KeyEvent.KEYCODE_BACK) {
         // Back closes the sheet and drops the running upload work.
         FileUploadingPresenter presenter = fileUploadingDialog.uploader;
         BottomSheetDialogFragment bottomSheet = presenter.fragment;
         if (bottomSheet != null) {
            bottomSheet.dismiss();
         }
         CompositeDisposable disposables = DisposableRegistry.disposables;
         // CompositeDisposable.clear disposes every held subscription but keeps the container
         // usable for later additions, unlike dispose; an already disposed container is skipped.
         if (!disposables.isDisposed()) {
            disposables.clear();
         }
         consumed = true;
      } else {
         consumed = false;
      }
      return consumed;
   }
}

package picker

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.screens.FileUploadingScreen
import app.product.files.ProductFilesView
import navigation.Navigator

/** The file picked for a product's files: its upload screen opens. A cancelled pick (no uri) does nothing. */
class FilePickedCallback(private val view: ProductFilesView) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result != null) Navigator.open(FileUploadingScreen(view.productId, result))
    }
}

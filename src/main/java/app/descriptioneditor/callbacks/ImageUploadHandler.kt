/*
 * Starts two independent tasks for one local image, and both are tied to a pending-image entry in
 * the editor controller. One task reads the file as Base64 off the main thread and passes the
 * result to an insert action on the main thread, while errors go to IgnoreErrorAction. The other
 * task uploads the file to the uploader's bucket under the android/ prefix and reports through the
 * controller's upload callback.
 */
package app.descriptioneditor.callbacks

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment
import descriptioneditor.IgnoreErrorAction
import descriptioneditor.InsertImageUrlAction
import descriptioneditor.ReadFileAsBase64
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class ImageUploadHandler(@JvmField val editorFragment: DescriptionEditorFragment) : (File, String) -> Unit {
    override fun invoke(localFile: File, inserter: String) {
        editorFragment.editorController.let { controller ->
            val id = System.currentTimeMillis()
            // Reserve a placeholder until the image data is ready.
            controller.pendingImages.put(id, "")
            val readFile = ReadFileAsBase64(localFile)
            val onRead = InsertImageUrlAction(controller, id)
            val single = Single.fromCallable { readFile() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val onError = IgnoreErrorAction()
            single.subscribe(Consumer { onRead(it) }, Consumer { onError(it) })

            val key = id.toString()
            val listener = controller.ImageUploadCallback(id, localFile)
            val uploader = controller.uploader
            uploader.upload(localFile, key, uploader.bucketName, "android/", listener)
        }
    }
}

package files

import app.orders.mapping.OrderItemFile
import app.orders.mapping.OrderItemOptionFile
import java.io.Serializable

/**
 * A file that a screen opens or shares: an order line's file, a file attached to an option, or a
 * product's file. [url] is where it is downloaded from; [extension] is taken from the name.
 */
data class FileItem(
    val id: Long?,
    val name: String?,
    val url: String,
    val thumbnailUrl: String? = null,
    val extension: String? = name?.substringAfterLast('.', ""),
    val type: FileItemType = FileItemType.SHARE_FILE,
) : Serializable {

    /** The name that the file is stored under when it is downloaded. */
    val fileName: String
        get() = name ?: "file${id ?: ""}"

    companion object {
        /** The files of an order line that have a download url. */
        @JvmStatic
        fun fromItemFiles(files: List<OrderItemFile>): List<FileItem> =
            files.mapNotNull { file ->
                file.adminUrl?.let { url -> FileItem(file.productFileId, file.name, url) }
            }

        /** The files attached to an option that have a url. */
        @JvmStatic
        fun fromOptionFiles(files: List<OrderItemOptionFile>): List<FileItem> =
            files.mapNotNull { file ->
                file.url?.let { url -> FileItem(file.id, file.name, url) }
            }
    }
}

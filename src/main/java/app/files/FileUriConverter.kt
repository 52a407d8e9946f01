package app.files

import android.content.ContentResolver
import android.net.Uri
import com.ecwid.android.storage.providers.CachedFileProvider
import com.ecwid.android.storage.providers.ProviderAuthority
import java.io.File

/** The content URI under which [CachedFileProvider] lets other apps read a file of the cache directory. */
object FileUriConverter {

    @JvmStatic
    fun toUri(file: File): Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(ProviderAuthority.authority)
        .appendPath(file.name)
        .build()
}

/** This file's content URI (see [FileUriConverter]), or null where it cannot be made. */
fun File.tryConvertToUri(): Uri? = runCatching { FileUriConverter.toUri(this) }.getOrNull()

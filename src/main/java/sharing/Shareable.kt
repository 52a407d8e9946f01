package sharing

import com.ecwid.android.intercommunication.AbstractApplication
import loader.FileLoader

/**
 * Something to share: it starts the sharing app itself, loading a file first where it shares one.
 */
interface Shareable {

    fun share(application: AbstractApplication)

    /** The loader that a shared file is downloaded with; set before share. */
    fun setListener(fileLoader: FileLoader)
}

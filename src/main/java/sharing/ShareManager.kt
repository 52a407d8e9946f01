package sharing

import app.di10.RepositoryGroup
import loader.UrlFileLoader

/**
 * Starts shares: gives each Shareable the file loader, lets it start the sharing app and then tells the caller's
 * listener that the share to that target is done.
 */
class ShareManager(private val fileLoader: UrlFileLoader = UrlFileLoader()) {

    fun interface OnShareFinishedListener {
        fun onShareFinished(shareTarget: ShareTarget)
    }

    fun share(target: ShareTarget, shareable: Shareable, listener: OnShareFinishedListener?) {
        shareable.setListener(fileLoader)
        shareable.share(RepositoryGroup.REPOSITORY.application)
        listener?.onShareFinished(target)
    }

    fun send(target: ShareTarget, shareable: Shareable, listener: OnShareFinishedListener?) =
        share(target, shareable, listener)

    companion object {

        @get:JvmName("instance_")
        private val instance by lazy { ShareManager() }

        /** The app's shared instance. */
        @JvmStatic
        fun getInstance(): ShareManager = instance

        /** A new instance, for a screen that keeps its own. */
        @JvmStatic
        fun create(): ShareManager = ShareManager()
    }
}

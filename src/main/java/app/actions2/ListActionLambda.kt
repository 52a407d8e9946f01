/*
 * Posts the received image list unchanged inside an ImagesDownloadedEvent.
 */
package app.actions2

import app.upload.events.ImagesDownloadedEvent

object ListActionLambda : Function1<List<Any>, Unit> {
    override fun invoke(images: List<Any>) {
        EventPoster.post(ImagesDownloadedEvent(images))
    }
}

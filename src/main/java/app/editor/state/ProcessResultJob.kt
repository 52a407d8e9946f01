/*
 * Runs image processing for this variation, refreshing on success and emitting ProcessError.Failed
 * on failure.
 */
package app.editor.state

suspend fun DescriptionService.processResultJob() {
    val result = imageRepository.process(productId, variationId)
        if (result.isSuccess) {
            refresher.refresh()
        } else if (result.isFailure) {
            emitEvent(ProcessError.Failed)
        }
}

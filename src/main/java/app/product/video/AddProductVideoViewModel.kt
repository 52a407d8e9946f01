/*
 * Drives the add-video screen. It holds AddProductVideoState, seeds it from optional editing data,
 * and answers clicks by copying the state and posting AddProductVideoEffect commands in a fixed
 * order. On back, the URL set at start is compared with the saved URL to choose between a discard
 * prompt and a plain close. Product loads go through ProductsModel, and failures become null.
 */
package app.product.video

import app.analytics.Analytics2
import app.api.AnalyticsTracker
import app.mvi.StateViewModel
import app.product.model.ProductVideoEditedData
import app.product.sync.ProductsModel
import app.product.video.AddProductVideoEffect.CloseScreen
import app.product.video.AddProductVideoEffect.ConfirmDiscard
import app.product.video.AddProductVideoEffect.OpenExternalApp
import app.product.video.AddProductVideoEffect.PerformHaptic
import app.search.FeedbackEvent
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.features.products.video.view.EditProductVideoData

class AddProductVideoViewModel(
    val productId: Long,
    private val productVideoData: EditProductVideoData?,
    val videoUploader: ProductsModel,
    val videoRepository: Analytics2,
) : StateViewModel<AddProductVideoState, AddProductVideoEffect>() {

    val stateHolder2 = ProductArticleVideos()

    override fun createInitialState() = AddProductVideoState()

    /**
     * Without editing data the state keeps its defaults, so the screen stays NEW. With editing
     * data, the initial, saved and edited URLs all start from the same value, so a back press
     * before any selection closes without a discard prompt.
     */
    init {
        if (productVideoData != null) {
            updateState {
                val coverUrl = productVideoData.productVideoCoverUrl
                // Cover loading state is reset only when the cover URL changes
                val withCover = if (coverUrl != productVideoCoverUrl) {
                    copy(
                        coverImageUploadingError = null,
                        coverImageState = null,
                        productVideoCoverUrl = coverUrl,
                    )
                } else {
                    this
                }
                withCover.copy(
                    screenState = CoverState.PREVIEW,
                    savedProductVideoId = productVideoData.productVideoId,
                    initialProductVideoUrl = productVideoData.productVideoUrl,
                    savedProductVideoUrl = productVideoData.productVideoUrl,
                    editedProductVideoUrl = productVideoData.productVideoUrl,
                    productVideoTitle = productVideoData.productVideoTitle,
                )
            }
        }
    }

    /**
     * Sends the flag and the cover URL as ProductVideoEditedData through
     * loadProductDetailsSuspend. It returns the success value, or null when the result is a
     * failure. Its productId parameter shadows the property.
     */
    suspend fun uploadCoverImage(productId: Long, coverImageUrl: String, shouldDeleteSyncedChannelVideo: Boolean) =
        videoUploader
            .loadProductDetailsSuspend(productId, ProductVideoEditedData(shouldDeleteSyncedChannelVideo, coverImageUrl))
            .getOrNull()

    /**
     * Fetches the product from the backend, or returns null when the request fails.
     * */
    suspend fun fetchVideoUrl(
        videoUploader: ProductsModel,
        productId: Long,
        sku: String,
    ): Product? = videoUploader.fetchBySkuSuspend(productId, sku).getOrNull()?.product

    /**
     * The close command is posted before the done event is tracked.
     */
    fun onDoneClicked() {
        postCommand(CloseScreen)
        AnalyticsTracker.trackDone()
    }

    /**
     * Finds the combination whose id equals imageUrl and takes its cover in the size order
     * original, large, medium, small, thumbnail. With no match, the saved id, URL and title and
     * the cover URL all become null, yet the screen still shows PREVIEW. The initial and edited
     * URLs are never touched here.
     */
    fun selectProductImage(
        product: Product,
        imageUrl: String?,
    ) {
        val productVideo = product.combinations.firstOrNull { it.id == imageUrl }
        val coverImageUrl = productVideo?.videoCover?.let { it.original ?: it.large ?: it.medium ?: it.small ?: it.thumbnail }
        updateState {
            // Cover loading state is reset only when the cover URL changes
            val withCover = if (coverImageUrl != productVideoCoverUrl) {
                copy(
                    coverImageUploadingError = null,
                    coverImageState = null,
                    productVideoCoverUrl = coverImageUrl,
                )
            } else {
                this
            }
            withCover.copy(
                screenState = CoverState.PREVIEW,
                savedProductVideoId = productVideo?.id,
                savedProductVideoUrl = productVideo?.url,
                productVideoTitle = productVideo?.title,
            )
        }
        postCommands(PerformHaptic(FeedbackEvent.CONFIRM))
    }

    /**
     * orEmpty makes null and an empty URL compare equal. Example: initial "a" and saved "b" posts
     * CloseScreen then ConfirmDiscard, while initial null and saved "" goes through onDoneClicked.
     */
    fun onBackClicked() {
        val state = stateFlow.value
        val initialUrl = state.initialProductVideoUrl.orEmpty()
        val savedUrl = state.savedProductVideoUrl.orEmpty()
        if (initialUrl != savedUrl) {
            postCommands(CloseScreen, ConfirmDiscard)
        } else {
            onDoneClicked()
        }
    }

    /**
     * CloseScreen is posted before OpenExternalApp, so they arrive in that order.
     */
    fun openExternalApp(videoSourceApp: VideoSourceApp) {
        postCommands(CloseScreen, OpenExternalApp(videoSourceApp.appPackage))
    }

    /**
     * Posts the effects one by one, in argument order.
     */
    fun postCommands(vararg action: AddProductVideoEffect) {
        action.forEach {
            postCommand(it)
        }
    }
}

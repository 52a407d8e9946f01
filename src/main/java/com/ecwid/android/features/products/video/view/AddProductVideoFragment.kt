/*
 * Drives the screen where a product video link is entered and given a cover image. A view model
 * built from the product id and optional edit data holds the state. render maps each state onto
 * the widgets, and handleCommand carries out one-off effects such as dialogs, navigation and
 * opening other apps. createBinding builds the binding by id, and the selector objects each pick
 * one widget out of it for the BindingViewDelegate fields. galleryHelper is created in onAttach,
 * and its file callback leads to onVideoFileSelected and an upload job in the view model's scope.
 */
package com.ecwid.android.features.products.video.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.viewModelScope
import app.di10.AppResources
import arguments.ArgumentDelegate
import arguments.LongArgument
import bindingdelegates.BindingViewDelegate
import com.bumptech.glide.Glide
import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.general.base.BaseCardWidget
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.core2.CustomTabsOpener
import app.core2.EnvironmentResolver
import app.core2.MarketLaunchUtils
import imageloading.ImageLoadListener
import images.ImageCacheProvider as ImageLoading
import io.sentry.hints.o_2
import java.io.File
import app.productvideo.callbacks.FocusRunnable
import app.productvideo.callbacks.VideoDialogClickListener
import app.productvideo.callbacks.VideoDialogConfirmListener
import app.productvideo.callbacks.VideoDoneClickLambda
import app.productvideo.callbacks.VideoFileSelectedLambda
import app.productvideo.callbacks.VideoPresenterCallLambda
import app.productvideo.callbacks.VideoPresenterRetryLambda
import kotlinx.coroutines.launch
import localization.StringResources
import app.product.model.ProductVideoCoverEditedData
import app.product.video.CoverUploadJob
import app.product.video.EditToggleReducer
import app.product.video.SetCoverError
import app.product.video.SetCoverLoaded
import app.product.video.VideoSourceApp
import app.product.video.ProductArticleVideos
import app.support.LinkResolver
import tabs.TabIntent
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import app.product.video.AddProductVideoEffect
import app.product.video.AddProductVideoState
import app.product.video.AddProductVideoViewModel
import app.product.video.CoverState
import app.product.video.LoadState
import app.resources.ColorResources
import app.search.AlertDialogFactory
import app.search.performHaptic
import app.ui.window.NetworkUtils
import navigation.Navigator
import app.ui.window.UiMessages
import videobinding.FragmentAddProductVideoBinding
import app.resources.IdResources
import app.resources.LayoutResources
import viewextensions.setVisible

class AddProductVideoFragment : BaseMvvmFragment<AddProductVideoState, AddProductVideoEffect, AddProductVideoViewModel, FragmentAddProductVideoBinding>() {

    /**
     * Defaults to 0 when the arguments carry no product id.
     */
    private var argumentProductId by LongArgument("product_id", 0L)
    /**
     * When absent, onResume moves focus to the URL field after a short delay.
     */
    private val argumentProductVideoEditData by ArgumentDelegate<EditProductVideoData>("product_video_edit_data")

    /**
     * Koin builds the view model with the product id and edit data as parameters, so both
     * arguments must be in place before the view model is first read.
     */
    override val viewModel: AddProductVideoViewModel by koinViewModel {
        parametersOf(argumentProductId, argumentProductVideoEditData)
    }

    /**
     * Holds the state from the previous render call, null before the first one. render compares it
     * with the new state to spot a changed cover URL, and the discard dialog reads it.
     */
    private var state: AddProductVideoState? = null
    /**
     * Assigned in onAttach and used by onStateRestored and the cover buttons, so it must not be
     * read before the fragment is attached.
     */
    internal lateinit var galleryHelper: GalleryHelper

    /**
     * Each delegate reads one widget from the binding through its selector object. The values are
     * nullable, so every use below goes through a safe call and is skipped when null.
     */
    private val cardWidget by BindingViewDelegate(CardWidgetSelector)
    private val rootView by BindingViewDelegate(RootViewSelector)
    private val videoSection by BindingViewDelegate(VideoSectionSelector)
    private val videoUrlEditView by BindingViewDelegate(VideoUrlEditSelector)
    private val videoPreviewContainer by BindingViewDelegate(VideoPreviewContainerSelector)
    private val videoPreviewImage by BindingViewDelegate(VideoPreviewImageSelector)
    private val videoPreviewTitle by BindingViewDelegate(VideoPreviewTitleSelector)
    private val videoPreviewProgressIndicator by BindingViewDelegate(VideoPreviewProgressSelector)
    private val changeVideoCoverButton by BindingViewDelegate(ChangeCoverButtonSelector)
    private val noCoverImagePlaceholder by BindingViewDelegate(NoCoverPlaceholderSelector)
    private val reloadCoverImagePlaceholder by BindingViewDelegate(ReloadCoverPlaceholderSelector)
    private val retryUploadingCoverImageButton by BindingViewDelegate(RetryUploadButtonSelector)
    private val deleteVideoSection by BindingViewDelegate(DeleteVideoSectionSelector)
    private val deleteVideoButton by BindingViewDelegate(DeleteVideoButtonSelector)
    private val suggestedAppsSection by BindingViewDelegate(SuggestedAppsSectionSelector)
    private val suggestedAppTiktokButton by BindingViewDelegate(SuggestedAppTiktokSelector)
    private val suggestedAppYoutubeButton by BindingViewDelegate(SuggestedAppYoutubeSelector)
    private val suggestedAppInstagramButton by BindingViewDelegate(SuggestedAppInstagramSelector)

    private val learnMoreSection by BindingViewDelegate(LearnMoreSectionSelector)
    private val learnMoreAddVideoArticleButton by BindingViewDelegate(LearnMoreButtonSelector)

    /**
     * Inflates the layout without attaching it to the container, then fills the binding from the
     * layout's children.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddProductVideoBinding {
        val view = inflater.inflate(LayoutResources.fragment_add_product_video, container, false)
        // Every required child is looked up in turn; the id of the first missing one is reported below
        var id = IdResources.fragment_add_product_video_article_add_video
        // Leaving this block through return@bind skips the binding's return and falls through to
        // the throw. A full match returns from createBinding itself.
        run bind@{
            val articleAddVideo = o_2.a(id, view) as ListItemWidget? ?: return@bind
            // The root is cast, not looked up. A layout whose root is another view type fails here
            // with a ClassCastException instead of the missing-view error.
            val card = view as CardWidget
            id = IdResources.fragment_add_product_video_change_cover_button
            val changeCoverButton = o_2.a(id, view) as MaterialButton? ?: return@bind
            id = IdResources.fragment_add_product_video_content
            val content = o_2.a(id, view) as LinearLayout? ?: return@bind
            id = IdResources.fragment_add_product_video_delete_video_button
            val deleteButton = o_2.a(id, view) as MaterialButton? ?: return@bind
            id = IdResources.fragment_add_product_video_edit_video_url
            val editVideoUrl = o_2.a(id, view) as OneLineEditView? ?: return@bind
            id = IdResources.fragment_add_product_video_no_cover_placeholder
            val noCoverPlaceholder = o_2.a(id, view) as LinearLayout? ?: return@bind
            id = IdResources.fragment_add_product_video_preview_container
            val previewContainer = o_2.a(id, view) as LinearLayout? ?: return@bind
            id = IdResources.fragment_add_product_video_preview_image
            val previewImage = o_2.a(id, view) as ImageView? ?: return@bind
            id = IdResources.fragment_add_product_video_preview_progress_indicator
            val progressIndicator = o_2.a(id, view) as CircularProgressIndicator? ?: return@bind
            id = IdResources.fragment_add_product_video_preview_title
            val previewTitle = o_2.a(id, view) as TextView? ?: return@bind
            id = IdResources.fragment_add_product_video_reload_cover_button
            val reloadCoverButton = o_2.a(id, view) as MaterialButton? ?: return@bind
            id = IdResources.fragment_add_product_video_reload_cover_placeholder
            val reloadCoverPlaceholder = o_2.a(id, view) as LinearLayout? ?: return@bind
            id = IdResources.fragment_add_product_video_section_delete_video
            val sectionDeleteVideo = o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = IdResources.fragment_add_product_video_section_learn_more
            val sectionLearnMore = o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = IdResources.fragment_add_product_video_section_suggested_apps
            val sectionSuggestedApps = o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = IdResources.fragment_add_product_video_section_video
            val sectionVideo = o_2.a(id, view) as SectionWithLinearContentView? ?: return@bind
            id = IdResources.fragment_add_product_video_suggested_app_instagram
            val instagram = o_2.a(id, view) as ListItemWidget? ?: return@bind
            id = IdResources.fragment_add_product_video_suggested_app_tiktok
            val tiktok = o_2.a(id, view) as ListItemWidget? ?: return@bind
            id = IdResources.fragment_add_product_video_suggested_app_youtube
            val youtube = o_2.a(id, view) as ListItemWidget? ?: return@bind
            // The arguments are positional. Reordering the lookups above is harmless, but this
            // list must keep the constructor's order.
            return FragmentAddProductVideoBinding(
                card, articleAddVideo, card,
                changeCoverButton, content, deleteButton, editVideoUrl, noCoverPlaceholder,
                previewContainer, previewImage, progressIndicator, previewTitle,
                reloadCoverButton, reloadCoverPlaceholder, sectionDeleteVideo, sectionLearnMore, sectionSuggestedApps,
                sectionVideo, instagram, tiktok, youtube
            )
        }
        // Reached only after a failed lookup. The resource name makes the id readable in the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: FragmentAddProductVideoBinding) {
        // CHANGING transitions animate the content layout as render shows and hides its sections.
        rootView?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        // The URL field takes its accessibility label from the section. Nothing is set when the
        // section is missing.
        videoSection?.let { section ->
            videoUrlEditView?.setAccessibilityLabel(section)
        }
        cardWidget?.blockUi()
        cardWidget?.showEditor()
    }

    /**
     * Wires every listener. The card's back, cancel and done actions go to callback classes that
     * hold this fragment.
     */
    override fun onStateRestored(binding: FragmentAddProductVideoBinding) {
        cardWidget?.apply {
            setOnBackClickListener(VideoPresenterCallLambda(this@AddProductVideoFragment))
            setOnEditorCancelClickListener(VideoPresenterRetryLambda(this@AddProductVideoFragment))
            setOnEditorDoneClickListener(VideoDoneClickLambda(this@AddProductVideoFragment))
        }
        videoUrlEditView?.apply {
            // Each keystroke copies the text into editedProductVideoUrl. render then writes the
            // resolved URL back into the field.
            onTextChangedListener = { newValue -> viewModel.updateState { copy(editedProductVideoUrl = newValue) } }
            onFocusGain = { viewModel.updateState(EditToggleReducer) }
        }
        // The picked image reaches onVideoFileSelected through galleryHelper.onFileReady.
        changeVideoCoverButton?.setOnClickListener { galleryHelper.showMediaSourceOptions(emptyList()) {} }
        // When no upload error is recorded, or the error has no cover file, the click does
        // nothing.
        retryUploadingCoverImageButton?.setOnClickListener {
            // The retry uploads again the cover file whose upload failed.
            viewModel.state.coverImageUploadingError?.coverImage?.let(::onVideoFileSelected)
        }
        // Picked files still pass the network and video id checks in onVideoFileSelected.
        galleryHelper.onFileReady = VideoFileSelectedLambda(this)
        // Gallery failures only show a general error message and leave the state unchanged.
        galleryHelper.onError = { UiMessages.showMessage(StringResources.General_Error) }
        // Deletion goes through showRemoveVideoDialog, which returns early when no video id is
        // saved.
        deleteVideoButton?.setOnClickListener { showRemoveVideoDialog() }
        // The three suggested app buttons differ only in the VideoSourceApp value they pass.
        suggestedAppTiktokButton?.setOnClickListener {
            viewModel.openExternalApp(VideoSourceApp.TIKTOK)
        }
        suggestedAppYoutubeButton?.setOnClickListener { viewModel.openExternalApp(VideoSourceApp.YOUTUBE) }
        suggestedAppInstagramButton?.setOnClickListener { viewModel.openExternalApp(VideoSourceApp.INSTAGRAM) }
        learnMoreAddVideoArticleButton?.setOnClickListener {
            // The article in the app's language, else the English one.
            LinkResolver.pickLocalizedLink(ProductArticleVideos.videoArticleLocales)?.link?.let {
                // The link is posted as an OpenHelpCenterArticle effect, and handleCommand's
                // branch for that effect opens it in a custom tab. When no link matches, nothing
                // is posted.
                viewModel.postCommand(AddProductVideoEffect.OpenHelpCenterArticle(it))
            }
        }
    }

    /**
     * Recomputes every widget's text and visibility from the given state on each call. Only the
     * cover image load depends on the previous state.
     */
    override fun render(state: AddProductVideoState) {
        val screenState = state.screenState
        // editing is true only in PREVIEW. It gates the title, the cover button, the delete
        // section and the cover placeholders.
        val editing = screenState == CoverState.PREVIEW

        val isNewVideo = state.isNewVideo()
        cardWidget?.setTitle(if (isNewVideo) StringResources.AddVideo_Title else StringResources.AddVideo_Edit_Title)

        val url = state.resolvedProductVideoUrl
        val isAlwaysEnableDoneButtonState =
            screenState in setOf(CoverState.NEW, CoverState.EDIT, CoverState.URL_ERROR)
        val isEmptyUrl = url.isNullOrBlank()
        val isLoadingState = screenState in setOf(CoverState.UPLOADING, CoverState.DELETING)
        // Done is disabled when the URL is blank in NEW, EDIT or URL_ERROR, and always while
        // UPLOADING or DELETING. For example, NEW with a blank URL gives !(true && true || false),
        // which is false. SERVER_ERROR with a blank URL gives !(true && false || false), so Done
        // stays enabled.
        val isDoneButtonEnabled = !(isEmptyUrl && isAlwaysEnableDoneButtonState || isLoadingState)
        cardWidget?.setEditorDoneButtonEnabled(isDoneButtonEnabled)

        // Done reads NEXT in the input and error states and SAVE in the rest. The when has no
        // else, so a new CoverState value must be placed here before it compiles.
        val doneButtonType = when (screenState) {
            CoverState.NEW, CoverState.EDIT, CoverState.URL_ERROR, CoverState.SERVER_ERROR -> BaseCardWidget.EditorDoneButtonType.NEXT
            CoverState.UPLOADING, CoverState.DELETING, CoverState.PREVIEW -> BaseCardWidget.EditorDoneButtonType.SAVE
        }
        cardWidget?.setEditorDoneButtonType(doneButtonType)
        // The preview box shows in UPLOADING, PREVIEW and DELETING, and the spinner only in the
        // two busy states.
        videoPreviewContainer?.setVisible(screenState in setOf(CoverState.UPLOADING, CoverState.PREVIEW, CoverState.DELETING))
        videoPreviewProgressIndicator?.setVisible(screenState in setOf(CoverState.UPLOADING, CoverState.DELETING))

        val title = state.productVideoTitle
        val isTitleEmpty = title.isNullOrBlank()
        videoPreviewTitle?.apply {
            // The title is always set, but it is shown only in PREVIEW with non-blank text.
            this.text = title
            setVisible(editing && !isTitleEmpty)
        }
        videoUrlEditView?.apply {
            // A null URL is shown as empty text. The field is disabled while uploading or
            // deleting.
            value = url.orEmpty()
            setEnabledWidget(screenState !in setOf(CoverState.UPLOADING, CoverState.DELETING))
        }

        videoSection?.apply {
            // Only PREVIEW picks its helper text from the state, choosing the change or
            // empty-state wording by hasCoverUrl. DELETING clears the helper text.
            when (screenState) {
                CoverState.NEW, CoverState.EDIT -> setHelperText(StringResources.AddVideo_PromptLink_Input_Description)
                CoverState.URL_ERROR ->             setErrorText(StringResources.AddVideo_PromptLink_NotAVideo_InputError)
                CoverState.SERVER_ERROR ->          setErrorText(StringResources.AddVideo_PromptLink_General_InputError)
                CoverState.UPLOADING ->             setHelperText(StringResources.AddVideo_ProcessingVideo_Input_Description)
                CoverState.PREVIEW -> setHelperText(
                    if (state.hasCoverUrl) StringResources.AddVideo_ChangeCover_Description
                    else StringResources.AddVideo_ChangeCover_EmptyState_Description
                )
                CoverState.DELETING ->              setHelperText(null)
            }
        }
        changeVideoCoverButton?.apply {
            // The label switches between change and add by hasCoverUrl, and the button shows only
            // in PREVIEW.
            setText(
                if (state.hasCoverUrl) StringResources.AddVideo_ChangeCover_Action else StringResources.AddVideo_AddCover_Action
            )
            setVisible(editing)
        }

        // Delete is offered only in PREVIEW, and only for a video the screen was opened with.
        deleteVideoSection?.setVisible(editing && !isNewVideo)
        // True in four listed environments. Only in those environments can the help article
        // section appear.
        val isEcwidInternalBuildVariant = EnvironmentResolver.currentEnvironment() in arrayOf(
            EnvironmentResolver.Environment2.DEV,
            EnvironmentResolver.Environment2.SUPPORT,
            EnvironmentResolver.Environment2.ECWID,
            EnvironmentResolver.Environment2.ECOM
        )
        val showStoreAppContainer =
            screenState in setOf(CoverState.NEW, CoverState.URL_ERROR, CoverState.SERVER_ERROR)
        // Suggested apps show in NEW and both error states, and are hidden in EDIT and the busy
        // and preview states.
        suggestedAppsSection?.setVisible(showStoreAppContainer)
        learnMoreSection?.setVisible(isEcwidInternalBuildVariant && showStoreAppContainer)

        // On the first render the previous value is null. A non-null cover URL then counts as
        // changed, while a null URL counts as unchanged and nothing loads.
        val previousCoverImageUrl = this.state?.productVideoCoverUrl
        val coverImageUrl = state.productVideoCoverUrl
        val isSameCoverImageUrl = coverImageUrl == previousCoverImageUrl
        val coverImageState = state.coverImageState
        val isCoverImageLoaded = coverImageState == LoadState.LOADED

        // A changed URL is only preloaded. The image view is filled on a later render whose URL
        // matches the stored state and whose load state is LOADED.
        if (!isSameCoverImageUrl) {
            // A new cover is preloaded first; the view model is told once it is ready or failed
            with(ImageLoadListener<android.graphics.drawable.Drawable>({ viewModel.updateState(SetCoverLoaded) }) { viewModel.updateState(SetCoverError) }) {
                Glide
                    .with(requireContext())
                    .load(coverImageUrl)
                    .apply(ImageLoading.defaultRequestOptions())
                    .listener(this)
                    .preload()
            }
        } else if (isCoverImageLoaded) {
            // Runs on every render where the URL is unchanged and loaded, so the same image is
            // loaded into the view again each time.
            videoPreviewImage?.let { imageView ->
                val request = Glide
                    .with(requireContext())
                    .load(coverImageUrl)
                    .apply(ImageLoading.defaultRequestOptions())
                ImageLoading.loadInto(request, imageView, coverImageUrl)
            }
        }
        val hasCoverUploadError = state.coverImageUploadingError != null
        val showCoverImage = editing && state.hasCoverUrl && isCoverImageLoaded
        // The no-cover placeholder covers PREVIEW without a cover URL, and PREVIEW with a failed
        // load.
        val showNoImagePlaceholder =
            editing && (!state.hasCoverUrl || coverImageState == LoadState.ERROR)

        // The image and the reload placeholder split the loaded case by whether an upload error is
        // recorded. For example, PREVIEW with a cover URL, LOADED and an upload error shows only
        // the reload placeholder.
        videoPreviewImage?.setVisible(showCoverImage && !hasCoverUploadError)
        reloadCoverImagePlaceholder?.setVisible(showCoverImage && hasCoverUploadError)
        noCoverImagePlaceholder?.setVisible(showNoImagePlaceholder)

        // Stored last so the next call compares against this state. Storing it before the cover
        // check would make every URL look unchanged.
        this.state = state
    }

    override fun setupLayout() {
        viewModel.onBackClicked()
    }

    /**
     * Handles each AddProductVideoEffect. ShowRetry and ShowSuccess need no UI action here.
     */
    override fun handleCommand(command: AddProductVideoEffect) {
        when (command) {
            // Skipped when the fragment has no context. The stay button's wording depends on
            // whether the last rendered state is a new video, and with no rendered state yet it
            // uses the edit wording.
            AddProductVideoEffect.ConfirmDiscard -> context?.let { context ->
                val stringResId =
                    if (state?.isNewVideo() == true) StringResources.AddVideo_Dialog_DiscardChanges_Continue_Action
                    else StringResources.EditVideo_Dialog_DiscardCover_Continue_Action

                AlertDialogFactory.create(context)
                    .b(
                        StringResources.AddVideo_Dialog_DiscardChanges_Title
                    )
                    .g(
                        StringResources.AddVideo_Dialog_DiscardChanges_Discard_Action,
                        VideoDialogConfirmListener(this)
                    )
                    .d(
                        stringResId,
                        null
                    )
                    .show()
            }
            AddProductVideoEffect.CloseScreen -> Navigator.back()
            is AddProductVideoEffect.OpenExternalApp -> {
                val appPackage = command.appPackage
                val context = requireContext()
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity. The new-task flag starts the app in its own task.
                val launchIntent = context.packageManager
                    ?.getLaunchIntentForPackage(appPackage)
                    ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                // Without an installed app the store page is opened instead
                if (launchIntent == null) {
                    MarketLaunchUtils.launchMarket(context, appPackage)
                } else {
                    startActivity(launchIntent)
                }
            }
            is AddProductVideoEffect.OpenHelpCenterArticle ->
                activity?.let { activity ->
                    val toolbarColor = AppResources.context.getColor(ColorResources.u2_background)
                    // The toolbar takes the app's background colour. The tab's intent and its
                    // start animation bundle are passed on together.
                    val customTabsIntent = CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(toolbarColor)
                                .build()
                        )
                        .build()
                    CustomTabsOpener().openUrl(
                        activity,
                        TabIntent(customTabsIntent.intent, customTabsIntent.startAnimationBundle),
                        command.articleUrl
                    )
                }
            // Uses the same text as the SERVER_ERROR helper line, shown as a message.
            AddProductVideoEffect.ShowError -> UiMessages.showMessage(StringResources.AddVideo_PromptLink_General_InputError)
            AddProductVideoEffect.ShowRetry, AddProductVideoEffect.ShowSuccess -> Unit
            is AddProductVideoEffect.PerformHaptic -> view?.performHaptic(command.haptic)
        }
    }

    /**
     * Starts a cover upload for a picked or retried file. With no network, or no context, only the
     * no-network message appears. Without a saved video id nothing happens.
     */
    fun onVideoFileSelected(file: File) {
        val isNetworkAvailable = context?.let { NetworkUtils.isNetworkConnected(it) } ?: false
        if (!isNetworkAvailable) {
            UiMessages.showNetworkAbsentMessage()
            return
        }

        // The id is read from the current state at call time, so a file picked before the video is
        // saved is dropped.
        val videoId = viewModel.state.savedProductVideoId
        if (videoId != null) {
            val image = ProductVideoCoverEditedData(file)
            // The job runs in the view model's scope, so it is cancelled only when the view model
            // is cleared, not when the fragment's view is destroyed.
            viewModel.viewModelScope.launch {
                CoverUploadJob(viewModel, videoId, image, file).execute()
            }
        }
    }

    /** A new video is one the screen was not opened with. */
    private fun AddProductVideoState.isNewVideo() = initialProductVideoUrl.isNullOrBlank()

    /** Asks before the saved video is removed; removal runs in the view model's scope. */
    private fun showRemoveVideoDialog() {
        val context = context ?: return
        // No dialog appears until a video id is saved.
        if (viewModel.state.savedProductVideoId == null) return
        AlertDialogFactory.withDefaults(
            AlertDialogFactory.create(context)
                .i(StringResources.AddVideo_Dialog_RemoveVideo_Title)
                .g(
                    StringResources.AddVideo_Dialog_RemoveVideo_Remove_Action,
                    VideoDialogClickListener(this),
                )
        ).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created on attach, so it exists before onStateRestored assigns its callbacks.
        galleryHelper = GalleryHelper.create(context, this, true)
    }

    override fun onResume() {
        super.onResume()
        // Every resume without edit data posts a focus request to the URL field 200 ms later. With
        // edit data the field is left alone.
        if (argumentProductVideoEditData == null) {
            videoUrlEditView?.let { editView ->
                editView.postDelayed(FocusRunnable(editView), 200L)
            }
        }
    }

    companion object
}

/*
 * Holds one final reference to each view of an inflated fragment_add_product_video layout, so the
 * screen's code reaches them as typed fields instead of looking them up one by one. The
 * constructor receives every view already found and stores it unchanged, and getRoot hands back
 * the root card, which is the view the layout's owner attaches or returns as its content.
 */
package videobinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_add_product_video layout's views.
 */
public final class FragmentAddProductVideoBinding implements ViewBinding {

    /**
     * Private, unlike the other fields; it is reached only through getRoot, as the ViewBinding
     * interface requires.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final ListItemWidget fragmentAddProductVideoArticleAddVideo;

    /**
     * A second CardWidget, held apart from rootView; code that styles one card does not reach the
     * other through this field.
     */
    @NotNull
    public final CardWidget fragmentAddProductVideoCard;

    @NotNull
    public final MaterialButton fragmentAddProductVideoChangeCoverButton;

    @NotNull
    public final LinearLayout fragmentAddProductVideoContent;

    @NotNull
    public final MaterialButton fragmentAddProductVideoDeleteVideoButton;

    /**
     * The one-line editor where the video link is typed.
     */
    @NotNull
    public final OneLineEditView fragmentAddProductVideoEditVideoUrl;

    /**
     * The two placeholders are separate views, each with its own field.
     */
    @NotNull
    public final LinearLayout fragmentAddProductVideoNoCoverPlaceholder;

    @NotNull
    public final LinearLayout fragmentAddProductVideoPreviewContainer;

    @NotNull
    public final ImageView fragmentAddProductVideoPreviewImage;

    /**
     * Shown with the preview image and title that follow it.
     */
    @NotNull
    public final CircularProgressIndicator fragmentAddProductVideoPreviewProgressIndicator;

    @NotNull
    public final TextView fragmentAddProductVideoPreviewTitle;

    @NotNull
    public final MaterialButton fragmentAddProductVideoReloadCoverButton;

    @NotNull
    public final LinearLayout fragmentAddProductVideoReloadCoverPlaceholder;

    /**
     * The four sections have the same type, so the compiler will not catch one passed in another's
     * place.
     */
    @NotNull
    public final SectionWithLinearContentView fragmentAddProductVideoSectionDeleteVideo;

    @NotNull
    public final SectionWithLinearContentView fragmentAddProductVideoSectionLearnMore;

    @NotNull
    public final SectionWithLinearContentView fragmentAddProductVideoSectionSuggestedApps;

    @NotNull
    public final SectionWithLinearContentView fragmentAddProductVideoSectionVideo;

    /**
     * One list item for each of the three suggested apps; like the sections, they share a type, so
     * their order in the constructor matters.
     */
    @NotNull
    public final ListItemWidget fragmentAddProductVideoSuggestedAppInstagram;

    @NotNull
    public final ListItemWidget fragmentAddProductVideoSuggestedAppTiktok;

    @NotNull
    public final ListItemWidget fragmentAddProductVideoSuggestedAppYoutube;

    /**
     * Parameters follow the fields' order, and several share a type (LinearLayout, MaterialButton,
     * ListItemWidget, SectionWithLinearContentView); swapping two of the same type still compiles
     * but binds the wrong views, so a caller that adds or reorders views must keep both lists in
     * step.
     */
    public FragmentAddProductVideoBinding(
            @NotNull CardWidget rootView,
            @NotNull ListItemWidget fragmentAddProductVideoArticleAddVideo,
            @NotNull CardWidget fragmentAddProductVideoCard,
            @NotNull MaterialButton fragmentAddProductVideoChangeCoverButton,
            @NotNull LinearLayout fragmentAddProductVideoContent,
            @NotNull MaterialButton fragmentAddProductVideoDeleteVideoButton,
            @NotNull OneLineEditView fragmentAddProductVideoEditVideoUrl,
            @NotNull LinearLayout fragmentAddProductVideoNoCoverPlaceholder,
            @NotNull LinearLayout fragmentAddProductVideoPreviewContainer,
            @NotNull ImageView fragmentAddProductVideoPreviewImage,
            @NotNull CircularProgressIndicator fragmentAddProductVideoPreviewProgressIndicator,
            @NotNull TextView fragmentAddProductVideoPreviewTitle,
            @NotNull MaterialButton fragmentAddProductVideoReloadCoverButton,
            @NotNull LinearLayout fragmentAddProductVideoReloadCoverPlaceholder,
            @NotNull SectionWithLinearContentView fragmentAddProductVideoSectionDeleteVideo,
            @NotNull SectionWithLinearContentView fragmentAddProductVideoSectionLearnMore,
            @NotNull SectionWithLinearContentView fragmentAddProductVideoSectionSuggestedApps,
            @NotNull SectionWithLinearContentView fragmentAddProductVideoSectionVideo,
            @NotNull ListItemWidget fragmentAddProductVideoSuggestedAppInstagram,
            @NotNull ListItemWidget fragmentAddProductVideoSuggestedAppTiktok,
            @NotNull ListItemWidget fragmentAddProductVideoSuggestedAppYoutube
    ) {
        // Each field is final, so these assignments are its only writes; the @NotNull marks record
        // the rule that no view is null, but this constructor itself checks nothing and would
        // store a null as given.
        this.rootView = rootView;
        this.fragmentAddProductVideoArticleAddVideo = fragmentAddProductVideoArticleAddVideo;
        this.fragmentAddProductVideoCard = fragmentAddProductVideoCard;
        this.fragmentAddProductVideoChangeCoverButton = fragmentAddProductVideoChangeCoverButton;
        this.fragmentAddProductVideoContent = fragmentAddProductVideoContent;
        this.fragmentAddProductVideoDeleteVideoButton = fragmentAddProductVideoDeleteVideoButton;
        this.fragmentAddProductVideoEditVideoUrl = fragmentAddProductVideoEditVideoUrl;
        this.fragmentAddProductVideoNoCoverPlaceholder = fragmentAddProductVideoNoCoverPlaceholder;
        this.fragmentAddProductVideoPreviewContainer = fragmentAddProductVideoPreviewContainer;
        this.fragmentAddProductVideoPreviewImage = fragmentAddProductVideoPreviewImage;
        this.fragmentAddProductVideoPreviewProgressIndicator = fragmentAddProductVideoPreviewProgressIndicator;
        this.fragmentAddProductVideoPreviewTitle = fragmentAddProductVideoPreviewTitle;
        this.fragmentAddProductVideoReloadCoverButton = fragmentAddProductVideoReloadCoverButton;
        this.fragmentAddProductVideoReloadCoverPlaceholder = fragmentAddProductVideoReloadCoverPlaceholder;
        this.fragmentAddProductVideoSectionDeleteVideo = fragmentAddProductVideoSectionDeleteVideo;
        this.fragmentAddProductVideoSectionLearnMore = fragmentAddProductVideoSectionLearnMore;
        this.fragmentAddProductVideoSectionSuggestedApps = fragmentAddProductVideoSectionSuggestedApps;
        this.fragmentAddProductVideoSectionVideo = fragmentAddProductVideoSectionVideo;
        this.fragmentAddProductVideoSuggestedAppInstagram = fragmentAddProductVideoSuggestedAppInstagram;
        this.fragmentAddProductVideoSuggestedAppTiktok = fragmentAddProductVideoSuggestedAppTiktok;
        this.fragmentAddProductVideoSuggestedAppYoutube = fragmentAddProductVideoSuggestedAppYoutube;
    }

    /**
     * Gives the private root to callers of the ViewBinding interface; it is fixed at construction
     * and never changes.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

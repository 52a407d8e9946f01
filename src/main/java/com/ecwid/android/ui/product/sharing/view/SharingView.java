/*
 * Shows a panel of share buttons for one product and routes each share path into
 * ShareManager.share with a ShareCompletionListener bound to this view. The constructor inflates
 * the layout. It shows Instagram and Pinterest only when their apps are enabled, and Facebook only
 * under a feature flag, then wires one listener per button. setProduct sets the product field that
 * every share helper reads, and uses the product's images and pending uploads to set the add-image
 * prompt, progress bar and button states. While attached, the view gets image-loading events from
 * the default EventBus. loadImageUrl resolves the first image URL on an IO thread and hands it to
 * a callback on the main thread.
 */
package com.ecwid.android.ui.product.sharing.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import sharing.ShareManager;
import sharing.ShareTarget;

import share.ChooserShare;
import share.PinterestShare;
import share.SmsShare;
import share.TwitterShareData;

import app.config2.ShareConfig;
import app.core2.PackageManagementUtils;
import app.di10.AppResources;
import featureflags.FeatureFlags;
import core.R;
import app.di10.StringIds;
import app.format3.CurrencyFormatter;
import app.profile3.AccountSettingsManager;
import app.product.sync.ProductsModel;
import app.product.state.ProductDetailsState;
import productsharing.ShareOptions;
import app.secrets.SdkConfigHolder;
import app.upload.ProductUploadingDetails;
import app.upload.ProductUploadingImage;
import app.views.ViewUtils;
import app.sharing.view.CopyLinkClickListener;
import app.sharing.view.FacebookShareClickListener;
import app.sharing.view.ImageUrlSupplier;
import app.sharing.view.RefreshClickListener;
import app.sharing.view.ResultCallbackAdapter;
import app.sharing.view.ShareCompletionListener;
import app.sharing.view.ShareEventClickListener;
import app.sharing.view.SharingRetryClickListener;
import app.sharing.view.ViewCloseClickListener;
import app.sharing.view.ViewLinkClickListener;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.ui.product.items.SwipedContainer;
import com.ecwid.android.utils.NonFatalExceptionsManager;

import analytics.AnalyticsTracker;


import text.StringBuilderHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import injection.KoinInjection;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import imageloading.LoadingImageEvent;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import media.ProductImage;

import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;

import productselect.SharingClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sharebuttons.ShareButtonClick;

public class SharingView extends SwipedContainer {
    public final AccountSettingsManager appConfig;
    public final LinearLayout facebookButton;
    public final LinearLayout instagramButton;
    public final LinearLayout pinterestButton;
    public final LinearLayout twitterButton;
    public final LinearLayout messageButton;
    public final LinearLayout browserButton;
    public final LinearLayout mailButton;
    public final LinearLayout linkButton;
    /**
     * True when Instagram or Pinterest is enabled on the device; the add-image container can only
     * become visible while this is true.
     */
    public boolean hasSocialApps;
    public final EventBus eventBus;
    /**
     * Formats the product price with format2 for every share text that includes a price.
     */
    public final CurrencyFormatter imageLoader;
    public final Lazy<AnalyticsTracker> analytics;
    public final ClipboardManager clipboardManager;
    /**
     * Pattern for the mail body, filled by getMailInfo with four arguments.
     */
    public final String mailPattern;
    public final FeatureFlags featureFlags;
    public final Lazy<SdkConfigHolder> sdkConfig;
    /**
     * The three prompt texts shown in the add-image area: waitDownloadText after a
     * LoadingImageEvent, waitUploadText while uploads are pending, addImageHint when the product
     * has neither images nor uploads.
     */
    public final String waitDownloadText;
    public final String waitUploadText;
    public final String addImageHint;
    public final ShareOptions shareOptions;
    public final TextView addImageText;
    public final ImageView addImageButton;
    public final LinearLayout addImageContainer;
    public final ProgressBar loadingProgressBar;
    public static final int defaultIndex = 0;
    public OnCloseListener closeListener;
    /**
     * Field initializers run before the constructor body, so this is set when the clipboard lookup
     * below uses it; getImageUrl also calls prefetchImage on it.
     */
    public final EcwidApplication application = EcwidApplication.instance;
    public Product product;
    /**
     * Has two effects. prefetchImage receives its inverse, and when true the add-image prompt shows
     * for products with no images and no pending uploads.
     */
    public boolean useCachedImage = true;
    public final NonFatalExceptionsManager nonFatalExceptions = NonFatalExceptionsManager.INSTANCE;
    /**
     * One ShareManager per view; every share helper sends its payload through it.
     */
    public final ShareManager shareManager = ShareManager.create();

    public interface OnCloseListener {
    }

    public SharingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppResources appResources = AppResources.INSTANCE;
        String instagramPackageName = appResources.getString(StringIds.package_name_instagram);
        String pinterestPackageName = appResources.getString(StringIds.package_name_pinterest);
        this.mailPattern = appResources.getString(R.string.product_share_mail_pattern);
        this.waitDownloadText = appResources.getString(R.string.product_share_wait_download);
        this.waitUploadText = appResources.getString(R.string.product_share_wait_upload);
        this.addImageHint = appResources.getString(R.string.product_share_add_image);
        this.shareOptions = new ShareOptions();
        this.appConfig = AccountSettingsManager.INSTANCE;
        // Uses the application context to fetch the clipboard system service and casts it to
        // ClipboardManager.
        this.clipboardManager = (ClipboardManager) this.application.getSystemService("clipboard");
        // Both dependencies are lazy; each is resolved only when first read, as
        // trackSharedOnMobile does for analytics.
        this.sdkConfig = KoinInjection.injectLazy(SdkConfigHolder.class);
        this.analytics = KoinInjection.injectLazy(AnalyticsTracker.class);
        this.featureFlags = FeatureFlags.INSTANCE;
        this.eventBus = EventBus.getDefault();
        this.imageLoader = CurrencyFormatter.INSTANCE;
        this.hasSocialApps = false;
        this.useCachedImage = true;
        // Inflates into this view itself, so every findViewById below must run after this call.
        View root = LayoutInflater.from(context).inflate(R.layout.v_share_product, this);
        this.instagramButton = (LinearLayout) root.findViewById(R.id.sharing_instagram);
        this.facebookButton = (LinearLayout) root.findViewById(R.id.sharing_facebook);
        this.pinterestButton = (LinearLayout) root.findViewById(R.id.sharing_pinterest);
        this.addImageContainer = (LinearLayout) root.findViewById(R.id.sharing_add_image);
        this.twitterButton = (LinearLayout) root.findViewById(R.id.sharing_twitter);
        this.messageButton = (LinearLayout) root.findViewById(R.id.sharing_message);
        this.browserButton = (LinearLayout) root.findViewById(R.id.sharing_browser);
        this.mailButton = (LinearLayout) root.findViewById(R.id.sharing_mail);
        this.linkButton = (LinearLayout) root.findViewById(R.id.sharing_link);
        this.addImageButton = (ImageView) root.findViewById(R.id.add_image_button);
        this.addImageText = (TextView) root.findViewById(R.id.add_image_text);
        this.loadingProgressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        boolean hasInstagram = PackageManagementUtils.isPackageEnabled(getContext(), instagramPackageName);
        boolean hasPinterest = PackageManagementUtils.isPackageEnabled(getContext(), pinterestPackageName);
        // Example: only Pinterest enabled gives a visible Pinterest button, a hidden Instagram
        // button and hasSocialApps true, so the add-image prompt may still appear.
        this.hasSocialApps = hasInstagram || hasPinterest;
        ViewUtils.setVisible(this.instagramButton, hasInstagram);
        ViewUtils.setVisible(this.pinterestButton, hasPinterest);
        this.featureFlags.getClass();
        // Facebook is shown only when the internal white-label flag is on, whatever apps are
        // installed.
        ViewUtils.setVisible(this.facebookButton, FeatureFlags.INSTANCE.isInternalWithWhiteLabel());
        this.instagramButton.setOnClickListener(new ViewCloseClickListener(this));
        this.facebookButton.setOnClickListener(new FacebookShareClickListener(this));
        this.pinterestButton.setOnClickListener(new ShareButtonClick(this, 1));
        this.addImageContainer.setOnClickListener(new ShareEventClickListener(this));
        this.twitterButton.setOnClickListener(new RefreshClickListener(this));
        this.messageButton.setOnClickListener(new SharingRetryClickListener(this));
        this.browserButton.setOnClickListener(new ViewLinkClickListener(this));
        this.mailButton.setOnClickListener(new SharingClickListener(this, 1));
        this.linkButton.setOnClickListener(new CopyLinkClickListener(this));
        setFillViewport(true);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public void setProduct(Product product) {
        boolean z;
        boolean z2;
        // Pending uploads come from the model's state for this product id, not from the product
        // argument.
        ProductDetailsState itemState = ProductsModel.instance.getProductDetails(product.getProductId());
        ProductUploadingDetails uploadingDetails = itemState.getUploadingImages();
        this.product = product;
        boolean hasImages = !product.getProductImages().isEmpty();
        // z is true when at least one upload is pending; null uploading details count as none.
        if (uploadingDetails != null) {
            List<ProductUploadingImage> list = uploadingDetails.images;
            z = !list.isEmpty();
        } else {
            z = false;
        }
        // Instagram and Pinterest stay disabled until the product has at least one image.
        setImageBasedSocialNetworksEnabled(hasImages);
        // z2 decides the prompt: false when images exist, true when uploads are pending, otherwise
        // useCachedImage; e.g. no images, no uploads and useCachedImage false hide it.
        if (!hasImages) {
            if (!z) {
                z2 = this.useCachedImage ? true : false;
            } else {
                z2 = true;
            }
        } else {
            z2 = false;
        }
        // The prompt can still stay hidden, since setAddImageVisibleIfRelevant also requires
        // hasSocialApps.
        setAddImageVisibleIfRelevant(z2);
        // Pending uploads swap the add-image icon for the progress bar; with none the icon
        // returns.
        setImageLoadingVisible(z);
        // Example: no images and two pending uploads show waitUploadText; no images and no uploads
        // show addImageHint; any image clears the text.
        if (!hasImages) {
            if (z) {
                this.addImageText.setText(this.waitUploadText);
            } else {
                this.addImageText.setText(this.addImageHint);
            }
        } else {
            this.addImageText.setText("");
        }
    }

    private void setImageBasedSocialNetworksEnabled(boolean isEnabled) {
        this.instagramButton.setEnabled(isEnabled);
        this.pinterestButton.setEnabled(isEnabled);
    }

    private void setAddImageVisibleIfRelevant(boolean isVisible) {
        // 0 and 8 are View.VISIBLE and View.GONE; isVisible true with neither social app enabled
        // still leaves the container gone.
        this.addImageContainer.setVisibility((isVisible && this.hasSocialApps) ? 0 : 8);
    }

    private void setImageLoadingVisible(boolean isVisible) {
        // The progress bar and the add-image icon always take opposite visibility.
        ViewUtils.setVisible(this.loadingProgressBar, isVisible);
        ViewUtils.setVisible(this.addImageButton, !isVisible);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow: EventBus keeps registered subscribers
        // referenced and rejects registering the same object twice, so this keeps one registration
        // per attachment.
        this.eventBus.register(this);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        this.eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingImageEvent(LoadingImageEvent event) {
        // ThreadMode.MAIN delivers this on the main thread. The prompt follows event.loaded, still
        // gated by hasSocialApps. The progress bar is shown, the icon is hidden and the download
        // text is set whatever loaded is.
        setAddImageVisibleIfRelevant(event.loaded);
        setImageLoadingVisible(true);
        this.addImageText.setText(this.waitDownloadText);
    }

    // Resolves the first image URL off the main thread and delivers it on the main thread
    public final void loadImageUrl(final boolean mustCheckImage, final Function1<String, Unit> resultFunc) {
        // Adapts resultFunc into the success consumer passed to subscribe below.
        ResultCallbackAdapter listener = new ResultCallbackAdapter(resultFunc);
        ImageUrlSupplier urlSupplier = () -> getImageUrl(this, mustCheckImage);
        // getImageUrl, including any prefetch, runs on an IO scheduler thread, and the result is
        // observed on the Android main thread so the callback can update views.
        Single.fromCallable(urlSupplier::invoke).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener::invoke);
    }

    private String getInfo() {
        // The SMS body: the short info, a space, then the product URL resolved against the current
        // store URL.
        return getShortInfo() + " " + this.product.resolveImageUrl(AccountSettingsManager.currentSettings.getStoreUrl());
    }

    private String getPinterestInfo() {
        String imgUrl = this.product.resolveImageUrl(AccountSettingsManager.currentSettings.getStoreUrl());
        // The value from getThumbnailUrl is parsed as HTML and reduced to trimmed plain text; a
        // blank value gives an empty string.
        String thumbnailText = !StringsKt.isBlank(product.getThumbnailUrl()) ? Jsoup.parse(this.product.getThumbnailUrl()).text().trim() : "";
        // The builder starts with the name, a space, the formatted price and a space.
        StringBuilder out = new StringBuilder()
                .append(product.getName())
                .append(" ")
                .append(imageLoader.format2(product.getPrice()))
                .append(" ");

        // Caps the text at 200 characters: a 250-character text keeps its first 200 followed by an
        // ellipsis and a space, while a 150-character text is used whole.
        String description = thumbnailText.length() > 200 ? thumbnailText.substring(0, 200) + "... " : thumbnailText;
        // appendAndBuild receives the capped text, the resolved product URL and the builder
        // prepared above.
        return StringBuilderHelper.appendAndBuild(description, imgUrl, out);
    }

    private String getMailInfo() {
        String storeUrl = product.resolveImageUrl(AccountSettingsManager.currentSettings.getStoreUrl());
        // The resolved URL fills the second and third slots of mailPattern and getThumbnailUrl
        // fills the fourth; shareByMail turns the result from HTML into styled text.
        return String.format(mailPattern, getShortInfo(), storeUrl, storeUrl, product.getThumbnailUrl());
    }

    private String getShortInfo() {
        // Name and formatted price joined by a spaced dash; reused by the SMS, mail and Twitter
        // texts.
        return product.getName() + " - " + imageLoader.format2(product.getPrice());
    }

    private ProductImage getImage() {
        List<ProductImage> productImages = product.getProductImages();
        // Only the first image is used; an empty list yields null, so getImageUrl returns null
        // too.
        if (!productImages.isEmpty()) {
            return productImages.get(0);
        }
        return null;
    }

    /**
     * Tweet text is the short info, the image is the URL passed in, and the link is the product
     * URL resolved against the store URL.
     */
    public static Unit shareOnTwitter(SharingView host, String imageUrl) {
        Product product = host.product;
        String imgUrl = product.resolveImageUrl(AccountSettingsManager.currentSettings.getStoreUrl());
        ShareTarget target = ShareTarget.TWITTER;
        TwitterShareData twitterShareData = new TwitterShareData();
        twitterShareData.text = host.getShortInfo();
        twitterShareData.imageUrl = imageUrl;
        // A malformed product URL is recorded as a non-fatal and logged, and the share still goes
        // ahead with url unset.
        try {
            twitterShareData.url = new URL(imgUrl);
        } catch (MalformedURLException e) {
            NonFatalExceptionsManager.INSTANCE.getClass();
            NonFatalExceptionsManager.recordNonFatal(e);
            Log.e("Twitter sharing", "incorrect url", e);
        }
        ShareCompletionListener resultCallback = new ShareCompletionListener(host);
        host.shareManager.share(target, twitterShareData, resultCallback);
        return Unit.INSTANCE;
    }

    public static Unit shareOnPinterest(SharingView host, String imageUrl) {
        Product product = host.product;
        String imgUrl = product.resolveImageUrl(AccountSettingsManager.currentSettings.getStoreUrl());

        ShareTarget target = ShareTarget.PINTEREST;
        PinterestShare pinterestShare = new PinterestShare();
        ShareConfig pin = new ShareConfig();
        pinterestShare.pin = pin;
        // The URL passed in becomes the share url, while the resolved product URL becomes the pin
        // title and getPinterestInfo the pin description.
        pinterestShare.url = imageUrl;
        pin.title = imgUrl;
        pin.description = host.getPinterestInfo();

        ShareCompletionListener resultCallback = new ShareCompletionListener(host);
        host.shareManager.share(target, pinterestShare, resultCallback);
        return Unit.INSTANCE;
    }

    public static String getImageUrl(SharingView host, boolean mustCheckImage) {
        String str = null;
        // Only the first product image is considered; a product without images returns null.
        ProductImage image = host.getImage();
        if (image != null) {
            str = image.getUrl();
            // prefetchImage receives the inverse of useCachedImage. A rejected image returns null,
            // just as if the product had none.
            if (mustCheckImage && !host.application.prefetchImage(str, !host.useCachedImage)) {
                str = null;
            }
        }
        return str;
    }

    public static Unit shareByMail(SharingView host, String imageUrl) {
        ShareTarget target = ShareTarget.MAIL;
        ChooserShare chooserShare = new ChooserShare();
        // The message/rfc822 type limits the chooser to apps that handle email. The subject is the
        // product name and the body is the mail text converted from HTML.
        Intent intent = new Intent("android.intent.action.SEND");
        chooserShare.intent = intent;
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.SUBJECT", host.product.getName());
        intent.putExtra("android.intent.extra.TEXT", Html.fromHtml(host.getMailInfo()));
        // The image URL travels on chooserShare, not inside the intent.
        chooserShare.url = imageUrl;
        ShareCompletionListener resultCallback = new ShareCompletionListener(host);
        host.shareManager.share(target, chooserShare, resultCallback);
        return Unit.INSTANCE;
    }

    public static void shareBySms(SharingView view) {
        view.getClass();
        ShareTarget target = ShareTarget.SMS;
        SmsShare smsShare = new SmsShare();
        (smsShare.intent = new Intent("android.intent.action.VIEW").setData(SmsShare.smsUri)).putExtra("sms_body", view.getInfo());
        ShareCompletionListener resultCallback = new ShareCompletionListener(view);
        view.shareManager.share(target, smsShare, resultCallback);
    }

    public static void trackSharedOnMobile(SharingView view) {
        // getValue resolves the lazily injected tracker on first use.
        AnalyticsTracker analyticsTracker = view.analytics.getValue();
        analyticsTracker.getClass();
        // Logs the products_shared_on_mobile event with no extra parameters.
        AnalyticsTracker.logEvent(analyticsTracker, "products_shared_on_mobile");
    }
}

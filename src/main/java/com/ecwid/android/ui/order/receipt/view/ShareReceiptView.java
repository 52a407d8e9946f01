/*
 * Shows a receipt-sharing panel for one order with four actions: mail, print, share link and copy
 * link. Each click logs an analytics event, and runWithTimeout then starts the action and arms a
 * 60-second timer. The action fetches the receipt link in the background and hands it to
 * ReceiptLoader; onReceiptFileCreated, given a ReceiptFileCreatedEvent, passes the file to
 * dispatchReceipt for upload, print or share. The timer, its task and the event-bus registration
 * are shared state that cancelTimer clears. setData and setOnReceiptPrintedListener must be called
 * before any action, because data and printedListener are read without null checks.
 */
package com.ecwid.android.ui.order.receipt.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.print.PrintManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ecwid.android.AppResources;
import com.ecwid.android.EcwidApplication;
import com.ecwid.android.data.orders.api.network.OrderReceiptApi;
import com.ecwid.android.domain.orders.model.Order;
import com.ecwid.android.domain.orders.model.ReceiptLink;
import com.ecwid.android.events.AppEventBus;
import com.ecwid.android.events.ReceiptFileCreatedEvent;
import com.ecwid.android.services.analytics.events.AnalyticsAction;
import com.ecwid.android.services.analytics.events.AnalyticsCategory;
import com.ecwid.android.services.analytics.events.AnalyticsScreen;
import com.ecwid.android.services.upload.UploadCallback;
import com.ecwid.android.storage.providers.FileContentProvider;
import com.ecwid.android.ui.order.receipt.ReceiptAction;
import com.ecwid.android.ui.order.receipt.ReceiptCompletionListener;
import com.ecwid.android.ui.order.receipt.ReceiptLoader;
import com.ecwid.android.ui.order.receipt.ReceiptPrintAdapter;
import com.ecwid.android.ui.order.receipt.ReceiptWebViewPrinter;
import com.ecwid.android.ui.printing.PrintUtils;
import com.ecwid.android.ui.product.items.SwipedContainer;
import com.ecwid.android.utils.AsyncTasks;
import com.ecwid.android.utils.SafeRunner;
import com.ecwid.android.view.helpers.ViewUtils;
import com.ionos.ecommerce.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import retrofit.RetrofitError;

public class ShareReceiptView extends SwipedContainer implements ReceiptWebViewPrinter {
    /**
     * The application object is used for system services, toasts, analytics, uploads and starting
     * activities.
     */
    private final EcwidApplication app = EcwidApplication.getInstance();
    /**
     * Fetched once; uploadAndCopy writes the uploaded receipt URL here.
     */
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

    /**
     * Shared loader that setupState attaches this view to and that the link handlers pass receipt
     * URLs to.
     */
    private ReceiptLoader receiptHandler = ReceiptLoader.INSTANCE;

    /**
     * This view is registered in fetchReceipt and unregistered in cancelTimer.
     */
    private AppEventBus receiptEvents = AppEventBus.INSTANCE;

    private TextView printTitle;
    private ImageView printIcon;

    private View mailButton;
    private View printButton;
    private View linkButton;
    private View copyButton;

    /**
     * At most one timeout is pending: runWithTimeout cancels any earlier timer before scheduling a
     * new one.
     */
    protected Timer timer;
    protected TimerTask timerTask;
    protected Order data;

    protected ReceiptActionListener actionListener;
    protected ReceiptPrintStartedListener printStartedListener;
    protected ReceiptPrintedListener printedListener;

    private String openLabel;
    private String bucketName;
    private String chooserTitle;

    /**
     * Shared completion callback. It cancels the timeout so its error toast does not fire, then
     * reports the end through printedListener. Unlike cancelTimer, it keeps the event-bus
     * registration and leaves the timer fields set.
     */
    protected ReceiptCompletionListener completionListener = new ReceiptCompletionListener() {
        @Override
        public void onCompleted() {
            if (timer != null) {
                timer.cancel();
            }
            printedListener.onPrinted();
        }
    };

    public ShareReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The strings are loaded before init because setupState reads openLabel.
        openLabel = AppResources.DimensionHelper.getLocalizedString(R.string.order_receipt_open);
        bucketName = AppResources.DimensionHelper.getLocalizedString(R.string.amazon_bucket_name_receipts);
        chooserTitle = AppResources.DimensionHelper.getLocalizedString(R.string.feedback_chooser_title);

        init(context);
        setFillViewport(true);
    }

    /**
     * All four click handlers follow the same order: log, start the task with a timeout, then call
     * notifyAction at once. So actionListener hears of the action when it starts, not when it
     * ends.
     */
    private void onCopyClicked() {
        app.trackEvent(
                AnalyticsScreen.ORDER_DETAILS,
                AnalyticsCategory.ACTIONS,
                AnalyticsAction.BUTTON_PRESSED,
                AppResources.DimensionHelper.getString(R.string.order_receipt_copy)
        );
        runWithTimeout(this::copyLinkAction);
        notifyAction();
    }

    private void onLinkClicked() {
        app.trackEvent(
                AnalyticsScreen.ORDER_DETAILS,
                AnalyticsCategory.ACTIONS,
                AnalyticsAction.BUTTON_PRESSED,
                AppResources.DimensionHelper.getString(R.string.order_receipt_link)
        );
        runWithTimeout(this::shareLinkAction);
        notifyAction();
    }

    private void onMailClicked() {
        app.trackEvent(
                AnalyticsScreen.ORDER_DETAILS,
                AnalyticsCategory.ACTIONS,
                AnalyticsAction.BUTTON_PRESSED,
                AppResources.DimensionHelper.getString(R.string.order_receipt_mail)
        );
        runWithTimeout(this::mailReceiptAction);
        notifyAction();
    }

    /**
     * Print is the only action gated on canPrint. Without a PDF viewer or the Docs app it shows a
     * toast and starts neither a timer nor a fetch.
     */
    private void onPrintClicked() {
        if (canPrint()) {
            app.trackEvent(
                    AnalyticsScreen.ORDER_DETAILS,
                    AnalyticsCategory.ACTIONS,
                    AnalyticsAction.BUTTON_PRESSED,
                    AppResources.DimensionHelper.getString(R.string.order_receipt_print)
            );
            runWithTimeout(this::printReceiptAction);
            notifyAction();
        } else {
            showMessage(R.string.order_receipt_action_response_apps_not_found);
        }
    }

    /**
     * Each action wraps a fetch with its next step as the callback. Copy, share and mail go
     * through dispatchLink with their ReceiptAction, and print goes through printReceiptFile.
     */
    private void copyLinkAction() {
        fetchReceipt(this::copyLink);
    }

    private void shareLinkAction() {
        fetchReceipt(this::shareLink);
    }

    private void mailReceiptAction() {
        fetchReceipt(this::sendFileLink);
    }

    private void printReceiptAction() {
        fetchReceipt(this::printReceiptFile);
    }

    /**
     * Registration happens before the background fetch starts. The order id is read on the calling
     * thread, so data must already be set. Success goes to onReceiptFetched and failure goes to
     * onFetchError.
     */
    private void fetchReceipt(ReceiptLinkCallback callback) {
        receiptEvents.register(this);

        String orderId = data.getId();
        AsyncTasks.execute(
                () -> new OrderReceiptApi().getReceiptLink(orderId),
                receipt -> onReceiptFetched(callback, receipt),
                this::onFetchError
        );
    }

    private void onReceiptFetched(ReceiptLinkCallback callback, ReceiptLink receipt) {
        deliverReceipt(receipt, callback);
    }

    /**
     * The timer is cancelled and the view unregistered first, so the timeout cannot add a second
     * error toast after handleError.
     */
    private void onFetchError(Throwable throwable) {
        cancelTimer();
        handleError(throwable);
    }

    private void copyLink(String link) {
        dispatchLink(link, ReceiptAction.COPY_LINK);
    }

    private void shareLink(String link) {
        dispatchLink(link, ReceiptAction.SHARE_LINK);
    }

    private void sendFileLink(String link) {
        dispatchLink(link, ReceiptAction.SEND_FILE);
    }

    /**
     * With printing support the loader prints straight from the link and reports through
     * completionListener. Otherwise it downloads the file tagged PRINT_FILE, which dispatchReceipt
     * maps to printFile.
     */
    private void printReceiptFile(String link) {
        if (PrintUtils.isPrintingSupported()) {
            receiptHandler.printReceipt(link, completionListener);
        } else {
            receiptHandler.downloadReceipt(link, ReceiptAction.PRINT_FILE);
        }
    }

    private void deliverReceipt(ReceiptLink receipt, ReceiptLinkCallback callback) {
        callback.onLinkReady(receipt.getUrl());
    }

    /**
     * The end is reported first. The server-error toast shows only when the cause is a
     * RetrofitError with no response or a status other than 404. For example, a 500 shows the
     * toast, while a 404 or any other cause ends silently.
     */
    private void handleError(Throwable error) {
        printedListener.onPrinted();
        Throwable cause = error.getCause();
        if (cause instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) cause;
            // a network failure comes without a response
            if (retrofitError.getResponse() == null || retrofitError.getResponse().getStatus() != 404) {
                showMessage(R.string.error_order_receipt_server_error);
            }
        }
    }

    /**
     * Returns Unit.INSTANCE so it can be the body of the lambda passed to SafeRunner in
     * showMessage.
     */
    private Unit showToast(int resId) {
        Toast.makeText(app, resId, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    private void showMessage(final int resId) {
        // Toasts are requested from the Timer thread among other places, so the call is moved to
        // the main thread.
        SafeRunner.INSTANCE.runOnMainThread(() -> showToast(resId));
    }

    private View inflateLayout(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout and returns this view, so
        // bindViews searches inside it.
        return from.inflate(R.layout.v_share_receipt, this);
    }

    private void bindViews(View view) {
        printTitle = (TextView) ViewUtils.findChildView(view, R.id.print_title);
        printIcon = (ImageView) ViewUtils.findChildView(view, R.id.print_icon);
        mailButton = ViewUtils.findChildView(view, R.id.receipt_mail);
        printButton = ViewUtils.findChildView(view, R.id.receipt_print);
        linkButton = ViewUtils.findChildView(view, R.id.receipt_link);
        copyButton = ViewUtils.findChildView(view, R.id.receipt_copy);
    }

    /**
     * The views are bound before setupState touches printTitle and printIcon, and before
     * bindListeners sets the click handlers.
     */
    private void init(Context context) {
        bindViews(inflateLayout(context));

        setupState();

        bindListeners();
    }

    private void bindListeners() {
        mailButton.setOnClickListener(this::onMailButtonClick);
        printButton.setOnClickListener(this::onPrintButtonClick);
        linkButton.setOnClickListener(this::onLinkButtonClick);
        copyButton.setOnClickListener(this::onCopyButtonClick);
    }

    /**
     * Applies form URL encoding, so "receipt 12.txt" becomes "receipt+12.txt". Java always
     * supports UTF-8, so the null branch is not reached.
     */
    private String encodeFileName(String text) {
        try {
            return URLEncoder.encode(text, StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException ignore) {
            return null;
        }
    }

    /**
     * Without a PDF viewer, the print row is greyed out: the title is disabled and the icon alpha
     * is set to 26 of 255, about 10% opaque. Without printing support, the print title shows the
     * open label, which matches the openTextFile fallback in printFile.
     */
    private void setupState() {
        receiptHandler.attach(this);
        if (!canPrint()) {
            printTitle.setEnabled(false);
            printIcon.setAlpha(26);
        }
        if (!PrintUtils.isPrintingSupported()) {
            printTitle.setText(openLabel);
        }
    }

    /**
     * Undoes what fetchReceipt and runWithTimeout set up, and still works when no timer exists.
     */
    public void cancelTimer() {
        receiptEvents.unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timerTask = null;
    }

    /**
     * Uploads the file under the "files/" prefix in the receipts bucket. On success the URL is
     * copied to the clipboard with the label "receipt", the action completes and a toast confirms
     * it. On failure it completes and shows the error toast, so the timer is cancelled either way.
     */
    protected void uploadAndCopy(File file, ReceiptCompletionListener completionListener) {
        String fileName = buildFileName();

        UploadCallback callback = new UploadCallback() {
            @Override
            public void onUploaded(String url) {
                clipboard.setPrimaryClip(ClipData.newPlainText("receipt", url));
                completionListener.onCompleted();
                showMessage(R.string.order_receipt_action_response_uploaded);
            }

            @Override
            public void onFailed() {
                completionListener.onCompleted();
                showError();
            }
        };
        app.uploadFile(file, fileName, bucketName, "files/", callback);
    }

    /**
     * All four handlers call completionListener.onCompleted on each of their paths. A value not
     * listed here does nothing, and the timeout stays armed.
     */
    protected void dispatchReceipt(ReceiptAction target, File file, ReceiptCompletionListener completionListener) {
        switch (target) {
            case COPY_LINK:
                uploadAndCopy(file, completionListener);
                break;
            case PRINT_FILE:
                printFile(file, completionListener);
                break;
            case SEND_FILE:
                sendFile(file, completionListener);
                break;
            case SHARE_LINK:
                uploadAndShare(file, completionListener);
        }
    }

    /**
     * The name uses data.orderNumber directly. On success the action completes before the
     * plain-text share intent carries the URL and subject. On failure the error shows first and
     * the action then completes.
     */
    protected void uploadAndShare(File file, ReceiptCompletionListener completionListener) {
        String fileName = buildFileName();
        String receiptName = AppResources.DimensionHelper.getFormattedString(R.string.order_download_name, data.orderNumber);

        UploadCallback callback = new UploadCallback() {
            @Override
            public void onUploaded(String url) {
                completionListener.onCompleted();
                app.startActivitySafely(
                        new Intent(Intent.ACTION_SEND)
                                .putExtra(Intent.EXTRA_TEXT, url)
                                .putExtra(Intent.EXTRA_SUBJECT, receiptName)
                                .setType("text/plain")
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
            }

            @Override
            public void onFailed() {
                showError();
                completionListener.onCompleted();
            }
        };
        app.uploadFile(file, fileName, bucketName, "files/", callback);
    }

    /**
     * Completion comes first, so the timeout is cancelled before the print job or viewer starts.
     * The job is named after the file and no print attributes are passed. Without printing
     * support, the file is opened as text instead.
     */
    protected void printFile(File file, ReceiptCompletionListener completionListener) {
        completionListener.onCompleted();
        if (PrintUtils.isPrintingSupported()) {
            PrintManager manager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
            manager.print(file.getName(), new ReceiptPrintAdapter(file), null);
        } else {
            openTextFile(file);
        }
    }

    protected void notifyAction() {
        if (actionListener != null) {
            actionListener.onActionComplete();
        }
    }

    protected void notifyPrintStarted() {
        if (printStartedListener != null) {
            printStartedListener.onPrintStarted();
        }
    }

    protected void showError() {
        showMessage(R.string.order_receipt_action_response_error);
    }

    /**
     * Asks for activities that view application/pdf, matching only those with MATCH_DEFAULT_ONLY.
     * The result from that list is combined with hasDocsApp, so the Docs package alone is enough
     * to allow printing.
     */
    protected boolean canPrint() {
        PackageManager packageManager = getContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW).setType("application/pdf");
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return org.apache.commons.collections.a.b(list) || hasDocsApp(packageManager);
    }

    /**
     * Any exception, including a package that is not found, gives false.
     */
    protected boolean hasDocsApp(PackageManager manager) {
        try {
            manager.getPackageInfo("com.google.android.apps.docs", 1);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Example: if the name string formats to Order_42, the result is Order_42_ plus a random UUID,
     * so each upload gets its own name. A null order number becomes an empty string first.
     */
    protected String buildFileName() {
        String orderId = StringUtils.defaultString(data.orderNumber);
        return AppResources.DimensionHelper.getFormattedString(R.string.order_download_name, orderId) + "_" + UUID.randomUUID().toString();
    }

    /**
     * Opens the file through a FileContentProvider URI built from its name, as plain text.
     */
    protected void openTextFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileContentProvider.Companion.buildUri(file.getName()), "text/plain");
        app.startActivitySafely(intent);
    }

    /**
     * The file name is URL-encoded before the content URI is built. The stream is offered through
     * a chooser titled chooserTitle, and the action completes right after the launch.
     */
    protected void sendFile(File file, ReceiptCompletionListener completionListener) {
        String receiptName = AppResources.DimensionHelper.getFormattedString(R.string.order_download_name, data.orderNumber);
        String fileName = file.getName();
        String encodedName = encodeFileName(fileName);
        Uri receiptUri = FileContentProvider.Companion.buildUri(encodedName);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_SUBJECT, receiptName)
                .putExtra(Intent.EXTRA_STREAM, receiptUri)
                .setType("text/plain")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        app.startActivitySafely(Intent.createChooser(intent, chooserTitle));
        completionListener.onCompleted();
    }

    /**
     * Notifies the start, builds the timeout task and runs the receipt task, which only starts an
     * asynchronous fetch. It then replaces any earlier timer with a new Timer, because a cancelled
     * java.util.Timer cannot schedule again. If nothing cancels it within 60000 ms (60 s), the
     * task reports the end and shows the error toast.
     */
    protected void runWithTimeout(ReceiptTask receiptTask) {
        notifyPrintStarted();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                printedListener.onPrinted();
                showError();
            }
        };
        receiptTask.execute();

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(timerTask, 60000);
    }

    /**
     * With printing support the loader gets the order number together with the URL and target.
     * Otherwise it only downloads the URL for that target.
     */
    protected void dispatchLink(String url, ReceiptAction target) {
        if (PrintUtils.isPrintingSupported()) {
            String orderId = data.orderNumber;
            receiptHandler.loadReceipt(orderId, url, target);
        } else {
            receiptHandler.downloadReceipt(url, target);
        }
    }

    private void onCopyButtonClick(View view) {
        onCopyClicked();
    }

    private void onLinkButtonClick(View view) {
        onLinkClicked();
    }

    private void onPrintButtonClick(View view) {
        onPrintClicked();
    }

    private void onMailButtonClick(View view) {
        onMailClicked();
    }

    @Override
    public void printWebView(WebView webView, ReceiptCompletionListener listener) {
        PrintUtils.printWebView(getContext(), webView, data.orderNumber);
        listener.onCompleted();
    }

    @g.l.a.h_2
    public void onReceiptFileCreated(ReceiptFileCreatedEvent event) {
        File file = event.getFile();
        dispatchReceipt(ReceiptAction.fromId(event.getActionId()), file, completionListener);
        cancelTimer();
    }

    public void setData(Order data) {
        this.data = data;
    }

    public void setOnActionListener(ReceiptActionListener listener) {
        this.actionListener = listener;
    }

    public void setOnReceiptPrintStartedListener(ReceiptPrintStartedListener receiptPrintStartedListener) {
        this.printStartedListener = receiptPrintStartedListener;
    }

    public void setOnReceiptPrintedListener(ReceiptPrintedListener printedListener) {
        this.printedListener = printedListener;
    }

    /**
     * Receives the receipt URL once the fetch succeeds.
     */
    interface ReceiptLinkCallback {
        void onLinkReady(String link);
    }

    public interface ReceiptActionListener {
        void onActionComplete();
    }

    public interface ReceiptPrintStartedListener {
        void onPrintStarted();
    }

    public interface ReceiptPrintedListener {
        void onPrinted();
    }

    /**
     * Unit of work that runWithTimeout runs before it arms the timer.
     */
    public interface ReceiptTask {
        void execute();
    }
}

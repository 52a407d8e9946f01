package app.ui;

/**
 * Feedback a screen gives while it loads and acts: progress, errors and upgrade prompts. The order
 * details screen is told these by its presenter (see OrderDetailsView, which extends this).
 */
public interface FeedbackView {
    void setProgressVisible(boolean visible);

    void hideProgress();

    void showError();

    void showServerError();

    void showDeletedProductAlert();

    void showEditorUpgrade();

    void showPrivateNoteUpgrade();
}

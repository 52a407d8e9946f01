/*
 * Screen contract for the presenter; SendFeedbackClickListener calls isPaidPlan through it to
 * choose the recipient address.
 */
package app.helpcenter;

public interface HelpCenterView {
    void showArticle(AvailabilityStatus availabilityStatus);

    boolean isPaidPlan();

    void showLoading();

    void showError(String message);

    void closeScreen();
}

/*
 * Contract that the category selection screen offers its presenter: the current and selected
 * category ids, loader, error, content and empty states, the title, the select-all checkbox state,
 * keyboard and refresh control, and the paged category source.
 */
package app.categories4;

import app.paging.list.PagedListController;

import com.ecwid.android.data.categories.objects.Category;

public interface CategoriesSelectView {

    Long getCategoryId();

    Long getSelectedId();

    void showMessage(String message);

    void finishSelection();

    void setSelectionState(Boolean partial, Boolean selected);

    void clearSelection();

    void showTitle(String title);

    void submitCategories(PagedListController<Category, ?> pagedListController);

    void refresh();

    void showLoader();

    void showError();

    void showContent();

    void hideKeyboard();

    void updateTitle(String title, boolean enabled);

    boolean isRefreshing();

    void showEmptyState();

    boolean isSelectionEnabled();
}

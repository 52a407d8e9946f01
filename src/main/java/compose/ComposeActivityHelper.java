/*
 * Sets Compose content as an activity's content view. It reuses a ComposeView already in the first
 * slot of android.R.id.content, or otherwise creates one. Before a new view is attached, the decor
 * view gets the activity in each owner slot that is still empty: h1_2, the view-model-store-owner
 * tag and e9.g_2. ComposeView looks these owners up from the view tree when it attaches.
 */
package compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import j2.a_2;

public final class ComposeActivityHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity componentActivity, a_2 content) {
        ViewGroup viewGroup = (ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        // Only a ComposeView in the first slot is reused; any other child leads to a fresh view
        // that replaces the content.
        ComposeView composeView2 = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView2 != null) {
            // Both branches clear the parent composition context before setting content.
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(content);
            return;
        }
        ComposeView composeView3 = new ComposeView(componentActivity, null, 6, 0);
        composeView3.setParentCompositionContext(null);
        composeView3.setContent(content);
        View decorView = componentActivity.getWindow().getDecorView();
        // Each owner is written only when missing, so owners already set on the decor view stay in
        // place.
        if (h1_2.a(decorView) == null) {
            h1_2.b(decorView, componentActivity);
        }
        if (decorView.getTag(j6.d_2.view_tree_view_model_store_owner) == null) {
            decorView.setTag(j6.d_2.view_tree_view_model_store_owner, componentActivity);
        }
        if (e9.g_2.a(decorView) == null) {
            e9.g_2.b(decorView, componentActivity);
        }
        // setContentView swaps the content frame's children for the new ComposeView at
        // wrap-content size.
        componentActivity.setContentView(composeView3, wrapParams);
    }
}

/*
 * View binding for a frame layout holding an icon and a ScoreView. The three views are given to
 * the constructor, and getRoot returns the frame layout.
 */
package app.satisfaction;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ecwid.android.satisfactionmeasure.base.score.ScoreView;

import androidx.viewbinding.ViewBinding;

public final class ScoreBinding implements ViewBinding {

    public final FrameLayout root;

    public final ImageView icon;

    public final ScoreView scoreView;

    public ScoreBinding(FrameLayout root, ImageView icon, ScoreView scoreView) {
        this.root = root;
        this.icon = icon;
        this.scoreView = scoreView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}

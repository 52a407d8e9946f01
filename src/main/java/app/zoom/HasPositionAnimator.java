/*
 * Declares access to a `PositionAnimator`.
 */
package app.zoom;

import animator.PositionAnimator;

public interface HasPositionAnimator {

    PositionAnimator getPositionAnimator();
}

/*
 * A FrameLayout that lets ViewDragHelper drag its last child sideways to uncover a panel kept for
 * each edge, places the panels on every move, and tells its listeners when the row settles open or
 * closed, or leaves open. Unlike AndroidSwipeLayout, it knows only the left and right edges and
 * never reports position updates or the release of the finger.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe:library, not served here): a row whose top view
 * (the last child, the surface) is dragged sideways to show the panel added for that edge. Only what the app calls,
 * under the names it calls them by: c = close(smooth, notify), a = addDrag, j = the swipe listeners.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Right }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    /** Told when the row is opened, starts to close and is closed. */
    public interface SwipeListener {
        void a(SwipeLayout layout);

        void b(SwipeLayout layout);

        void onClose();
    }

    public final List<SwipeListener> j = new ArrayList<>();

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge dragEdge = DragEdge.Right;
    private boolean swipeEnabled = true;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addDrag(DragEdge edge, View child) {
        dragViews.put(edge, child);
        if (child.getParent() == null) {
            addView(child, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (dragViews.size() == 1) dragEdge = edge;
        requestLayout();
    }

    public void a(DragEdge edge, View child) {
        addDrag(edge, child);
    }

    public void addSwipeListener(SwipeListener listener) {
        j.add(listener);
    }

    public ShowMode getShowMode() { return showMode; }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public DragEdge getDragEdge() { return dragEdge; }

    public boolean isSwipeEnabled() { return swipeEnabled; }

    public void setSwipeEnabled(boolean enabled) { swipeEnabled = enabled; }

    public boolean isLeftSwipeEnabled() { return leftSwipeEnabled; }

    public void setLeftSwipeEnabled(boolean enabled) { leftSwipeEnabled = enabled; }

    public boolean isRightSwipeEnabled() { return rightSwipeEnabled; }

    public void setRightSwipeEnabled(boolean enabled) { rightSwipeEnabled = enabled; }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View currentDragView() { return dragViews.get(dragEdge); }

    private int dragDistance() {
        View view = currentDragView();
        return view == null ? 0 : view.getMeasuredWidth();
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) return Status.Close;
        int left = surface.getLeft() - getPaddingLeft();
        if (left == 0) return Status.Close;
        return Math.abs(left) >= dragDistance() ? Status.Open : Status.Middle;
    }

    public void open() {
        moveSurfaceTo(dragEdge == DragEdge.Left ? dragDistance() : -dragDistance(), true);
    }

    public void close() {
        c(true, true);
    }

    /** Closes the row; smooth animates it, notify tells the listeners. */
    public void c(boolean smooth, boolean notify) {
        if (!notify) lastStatus = Status.Close;
        moveSurfaceTo(0, smooth);
    }

    private void moveSurfaceTo(int offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        int left = getPaddingLeft() + offset;
        if (smooth && dragHelper.smoothSlideViewTo(surface, left, getPaddingTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft());
            placeDragViews();
            dispatchStatus();
        }
    }

    private void dispatchStatus() {
        Status status = getOpenStatus();
        if (status == lastStatus) return;
        Status previous = lastStatus;
        lastStatus = status;
        // Open calls a, Close calls onClose, and a move from Open to Middle calls b; Middle
        // reached from Close reports nothing, where AndroidSwipeLayout tells its listeners that
        // opening has started.
        for (SwipeListener listener : new ArrayList<>(j)) {
            if (status == Status.Open) {
                listener.a(this);
            } else if (status == Status.Close) {
                listener.onClose();
            } else if (previous == Status.Open) {
                listener.b(this);
            }
        }
    }

    /** Puts the edge panels beside the surface (PullOut) or under it at the edge (LayDown). */
    private void placeDragViews() {
        View surface = getSurfaceView();
        if (surface == null) return;
        for (Map.Entry<DragEdge, View> entry : dragViews.entrySet()) {
            View view = entry.getValue();
            if (view == surface) continue;
            int width = view.getMeasuredWidth();
            int left;
            if (entry.getKey() == DragEdge.Left) {
                left = showMode == ShowMode.PullOut ? surface.getLeft() - width : getPaddingLeft();
            } else {
                left = showMode == ShowMode.PullOut ? surface.getRight() : getWidth() - getPaddingRight() - width;
            }
            boolean shown = (entry.getKey() == DragEdge.Left) == (surface.getLeft() > getPaddingLeft());
            view.setVisibility(shown && surface.getLeft() != getPaddingLeft() ? VISIBLE : INVISIBLE);
            view.layout(left, surface.getTop(), left + width, surface.getBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View surface = getSurfaceView();
        int offset = surface == null ? 0 : surface.getLeft() - getPaddingLeft();
        super.onLayout(changed, l, t, r, b);
        if (surface != null && offset != 0) surface.offsetLeftAndRight(offset);
        placeDragViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || dragViews.isEmpty()) return false;
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || dragViews.isEmpty()) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dispatchStatus();
        }
    }

    private boolean edgeAllowed(DragEdge edge) {
        if (!dragViews.containsKey(edge)) return false;
        return edge == DragEdge.Left ? leftSwipeEnabled : rightSwipeEnabled;
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int offset = left - getPaddingLeft();
            if (offset > 0) {
                if (!edgeAllowed(DragEdge.Left)) return getPaddingLeft();
                dragEdge = DragEdge.Left;
                return getPaddingLeft() + Math.min(offset, dragDistance());
            }
            if (offset < 0) {
                if (!edgeAllowed(DragEdge.Right)) return getPaddingLeft();
                dragEdge = DragEdge.Right;
                return getPaddingLeft() - Math.min(-offset, dragDistance());
            }
            return left;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return getPaddingTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            placeDragViews();
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int offset = Math.abs(releasedChild.getLeft() - getPaddingLeft());
            // The choice looks only at how far the surface moved, past half the panel's width, and
            // ignores xvel and yvel, while AndroidSwipeLayout also lets a fast fling decide; a
            // 200-pixel panel opens when it is released beyond 100 pixels.
            boolean open = offset > dragDistance() / 2;
            int target = open ? (dragEdge == DragEdge.Left ? dragDistance() : -dragDistance()) : 0;
            if (dragHelper.settleCapturedViewAt(getPaddingLeft() + target, getPaddingTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            } else {
                dispatchStatus();
            }
        }
    }
}

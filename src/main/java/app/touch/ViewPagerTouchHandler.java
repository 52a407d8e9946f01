/*
 * Extends ViewTouchHandler so a zoomable view inside a ViewPager can share horizontal drags with
 * the pager. With pager set, down, scroll and up events are copied with x replaced by lastTouchX
 * and fed to the pager. The pager is asked to intercept until it accepts, and after that gets
 * onTouchEvent. totalDragOffset follows how far the pager has moved off the touched page's start.
 * Once that is more than a pixel, the base class's intercept, fling and scale are blocked and
 * vertical scroll is dropped. With pager null every override falls back to the base behaviour.
 */
package app.touch;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import app.gesture.PendingScaleReset;
import app.gesture.bounds.PanBounds;
import app.gesture.bounds.ZoomLimits;

public final class ViewPagerTouchHandler extends ViewTouchHandler {
    public static final Matrix TEMP_MATRIX = new Matrix();
    public static final RectF TEMP_RECT = new RectF();
    /**
     * Listener for the pager itself: a down (0) is re-dispatched with the flag set, so if the
     * nested dispatch reaches this listener it goes to finishPagerDrag, which ignores downs,
     * instead of recursing; every event is reported consumed.
     */
    public static final View.OnTouchListener PAGER_INTERCEPTOR = new View.OnTouchListener() {
        public boolean dispatching;

        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public boolean onTouch(View view, MotionEvent event) {
            if (!this.dispatching && event.getActionMasked() == 0) {
                this.dispatching = true;
                view.dispatchTouchEvent(event);
                this.dispatching = false;
                return true;
            }
            ViewPagerTouchHandler.finishPagerDrag((ViewPager) view, event);
            return true;
        }
    };
    public final int touchSlop;
    /**
     * When null the handler acts as a plain ViewTouchHandler; each override checks it.
     */
    public ViewPager pager;

    /**
     * Set when a second pointer goes down before the slop is passed; while true, onScrollEvent
     * gives the pager nothing.
     */
    public boolean isPagerScrolling;
    public boolean isFirstScroll;
    /**
     * Pager scroll away from the touched page's start in pixels, updated from the pager's real
     * scrollX after each forwarded move.
     */
    public int totalDragOffset;
    public float pendingOverscroll;
    public boolean isInterceptingPager;
    public float lastTouchX;
    public boolean isPageDragging;

    public ViewPagerTouchHandler(View view) {
        super(view);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /**
     * Acts only on up (1) or cancel (3). When pager.P is false it sets h0, sets scroll state 1,
     * zeroes U and W, and primes the velocity tracker with one synthetic down at (0,0) stamped
     * now; it then calls i() if h0 is set, swallowing any exception.
     */
    public static void finishPagerDrag(ViewPager pager, MotionEvent event) {
        if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
            try {
                if (!pager.P) {
                    pager.h0 = true;
                    pager.setScrollState(1);
                    pager.U = 0.0f;
                    pager.W = 0.0f;
                    VelocityTracker velocityTracker = pager.c0;
                    if (velocityTracker == null) {
                        pager.c0 = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, 0.0f, 0.0f, 0);
                    pager.c0.addMovement(obtain);
                    obtain.recycle();
                }
                if (pager.h0) {
                    pager.i();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the view-to-pager matrix from the outermost ancestor inward, adding each parent's
     * scroll, each view's left and top, and its own transform; a direct child at left 1080 in a
     * pager at scrollX 1080 maps local x 50 to 50 + 1080 - 1080 = 50.
     */
    public static void computeMatrixToPager(Matrix matrix, View view, ViewPager pager) {
        if (view.getParent() instanceof View) {
            View view2 = (View) view.getParent();
            if (view2 != pager) {
                computeMatrixToPager(matrix, view2, pager);
            }
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        matrix.preConcat(view.getMatrix());
    }

    @Override
    public boolean shouldInterceptTouch(MotionEvent event) {
        // Past the slop the base class may not intercept; fling, scale begin and shouldScale below
        // follow the same rule.
        return !isPastSlop() && super.shouldInterceptTouch(event);
    }

    @Override
    public void onDownEvent(MotionEvent event) {
        ViewPager pager = this.pager;
        if (pager == null) {
            super.onDownEvent(event);
            return;
        }
        this.isPagerScrolling = false;
        this.isInterceptingPager = false;
        this.isFirstScroll = false;
        int scrollX = pager.getScrollX();
        int pageWidth = pager.getWidth() + pager.getPageMargin();
        while (scrollX < 0) {
            scrollX += pageWidth;
        }
        // distance from the touched page's start to the pager's current scroll position
        this.totalDragOffset = (((int) ((scrollX + event.getX()) / pageWidth)) * pageWidth) - scrollX;
        this.lastTouchX = event.getX();
        this.pendingOverscroll = 0f;
        forwardEventToPager(event);
        super.onDownEvent(event);
    }

    @Override
    public boolean onFlingEvent(MotionEvent start, MotionEvent current, float velocityX, float velocityY) {
        return !isPastSlop() && super.onFlingEvent(start, current, velocityX, velocityY);
    }

    @Override
    public boolean onScaleBegin(PendingScaleReset tracker) {
        return !isPastSlop() && super.onScaleBegin(tracker);
    }

    @Override
    public boolean shouldScale(ScaleGestureDetector scale) {
        return !isPastSlop() && super.shouldScale(scale);
    }

    @Override
    public boolean onScrollEvent(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
        if (this.pager == null) {
            return super.onScrollEvent(start, current, distanceX, distanceY);
        }
        if (!this.isFirstScroll) {
            this.isFirstScroll = true;
            return true;
        }
        float ndx = -distanceX;
        if (!this.isPagerScrolling && !this.isPageDragging) {
            RectF rect = TEMP_RECT;
            TouchStateController pan = stateController;
            PanBounds transform = pan.panBounds;
            TouchState pos = state;
            transform.update(pos);
            float rotation = transform.rotation;
            RectF base = transform.rect;
            if (rotation == 0f) {
                rect.set(base);
            } else {
                Matrix temp = PanBounds.TEMP_MATRIX;
                temp.setRotate(rotation, transform.pivotX, transform.pivotY);
                temp.mapRect(rect, base);
            }
            TouchSettings settings = this.settings;
            // part of the horizontal scroll that goes to the pager
            float pagerDx = ndx;
            // The view pans first, and the pager gets only the movement that returns it to its
            // page plus any excess; ndx -30, totalDragOffset 20 and panStart 5 give dragOffset 20,
            // and since 20 + 5 < 30, pagerDx = -(30 - 5) = -25, leaving -5 for the view.
            if (settings.isBoundsRestricted()) {
                float sign = Math.signum(ndx);
                float abs = Math.abs(ndx);
                float panStart;
                if (sign < 0) {
                    panStart = pos.x - rect.left;
                } else {
                    panStart = rect.right - pos.x;
                }

                float dragOffset = totalDragOffset * sign < 0 ? Math.abs(totalDragOffset) : 0f;
                if (panStart < 0) {
                    panStart = 0f;
                }
                pagerDx = (dragOffset >= abs ? abs :
                        dragOffset + panStart >= abs ? dragOffset : abs - panStart) * sign;
            }

            // The vertical excess over four overscroll distances or the zoom excess over maxZoom,
            // whichever is larger, is clamped to 0..1 and square-rooted; with touchSlop 16 a
            // clamped 0.25 gives a limit of 16 * 15 * 0.5 = 120 px, and inside the bounds at or
            // below maxZoom the limit is 0.
            float overslide = 0f;
            float overslideDivisor = settings.overscrollDistance * 4.0f;
            if (pos.y < rect.top) {
                overslide = (rect.top - pos.y) / overslideDivisor;
            } else if (pos.y > rect.bottom) {
                overslide = (pos.y - rect.bottom) / overslideDivisor;
            }
            ZoomLimits zoomLimits = pan.zoomLimits;
            zoomLimits.update(pos);
            float maxZoom = zoomLimits.maxZoom;
            float overslideFraction = (float) Math.sqrt(Math.max(0.0f, Math.min(Math.max(overslide, maxZoom == 0.0f ? 0f : pos.zoom / maxZoom - 1.0f), 1.0f)));
            float overscrollLimit = touchSlop * 15f * overslideFraction;
            if (pendingOverscroll * pagerDx < 0 && totalDragOffset == 0) {
                pendingOverscroll = 0;
            }

            // Pinning the held amount at the limit makes the next check fail, so the whole share
            // reaches the pager.
            if (isPastSlop()) {
                pendingOverscroll = Math.signum(totalDragOffset) * overscrollLimit;
            }

            // The share is banked and only the part beyond the limit passes: limit 120, pending
            // 100, pagerDx 30 give pending 130, pagerDx 10, then pending 120.
            if (Math.abs(pendingOverscroll) < overscrollLimit && pagerDx * pendingOverscroll >= 0f) {
                pendingOverscroll += pagerDx;
                pagerDx = Math.signum(pagerDx) * Math.max(0f, Math.abs(pendingOverscroll) - overscrollLimit);
                pendingOverscroll -= pagerDx;
            }

            ndx -= pagerDx;

            // The pager scrolls in whole pixels; when it intercepts at its page start, the gap
            // between the rounded request and the actual scroll goes back to the view, so a
            // request of -25 that scrolls only 20 adds -5 to ndx.
            boolean fixRoundingError = isInterceptingPager && totalDragOffset == 0;
            int scrollStart = pager.getScrollX();
            lastTouchX += pagerDx;
            forwardEventToPager(current);
            int scrollDelta = scrollStart - pager.getScrollX();
            totalDragOffset += scrollDelta;
            if (fixRoundingError) {
                ndx += Math.round(pagerDx) - scrollDelta;
            }
        }
        if (isPastSlop()) {
            distanceY = 0;
        }
        return super.onScrollEvent(start, current, -ndx, distanceY);
    }

    @Override
    public boolean dispatchChildTouch(View v, MotionEvent event) {
        if (pager == null) {
            return super.dispatchChildTouch(v, event);
        }
        MotionEvent copy = MotionEvent.obtain(event);
        ViewPager pager = this.pager;
        Matrix temp = TEMP_MATRIX;
        temp.reset();
        computeMatrixToPager(temp, v, pager);
        copy.transform(temp);
        // A second pointer (action 5) before the slop stops pager sharing until the next down;
        // past the slop it clears the flag.
        if (copy.getActionMasked() == 5 && copy.getPointerCount() == 2) {
            this.isPagerScrolling = !isPastSlop();
        }
        boolean result = super.dispatchChildTouch(v, copy);
        copy.recycle();
        return result;
    }

    @Override
    public void onUpEvent(MotionEvent event) {
        forwardEventToPager(event);
        super.onUpEvent(event);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = super.onTouch(v, event);
        return pager != null || result;
    }

    @Override
    public boolean onTouchEventInternal(MotionEvent event) {
        return pager != null || super.onTouchEventInternal(event);
    }

    public final boolean isPastSlop() {
        // The one-pixel tolerance means offsets of -1, 0 and 1 still count as on the page.
        return totalDragOffset < -1 || totalDragOffset > 1;
    }

    public final void forwardEventToPager(MotionEvent event) {
        if (pager == null) {
            return;
        }
        // The pager sees x = lastTouchX and y = 0, so only its share of the horizontal movement
        // reaches it.
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), event.getX(), event.getY(), event.getMetaState());
        copy.setLocation(lastTouchX, 0f);
        if (isInterceptingPager) {
            pager.onTouchEvent(copy);
        } else {
            this.isInterceptingPager = pager.onInterceptTouchEvent(copy);
        }
        // A pager that never intercepted but is off its page is ended with the original event,
        // which finishPagerDrag acts on only for up or cancel.
        if (!isInterceptingPager && isPastSlop()) {
            finishPagerDrag(pager, event);
        }

        try {
            if (pager != null && pager.h0) {
                pager.i();
            }
        } catch (Exception ignored) {
        }

        copy.recycle();
    }
}

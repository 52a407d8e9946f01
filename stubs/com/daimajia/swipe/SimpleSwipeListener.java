package com.daimajia.swipe;

/**
 * Stand-in for AndroidSwipeLayout's SimpleSwipeListener (com.daimajia.swipe:library, not served here): a swipe
 * listener that does nothing until a method is overridden.
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void a(SwipeLayout layout) {
    }

    @Override
    public void b(SwipeLayout layout) {
    }

    @Override
    public void onClose() {
    }
}

/*
 * States of the search toolbar; ShowAnimationListener sets OPENED when its show animation ends.
 */
package com.ecwid.android.component.toolbar;

public enum SearchState {
    CLOSED,
    OPENED,
    HIDDEN
}

/*
 * Contract for a player view that extends OrdersListView with title and subtitle text, mute and
 * play state, buffering and status queries, control visibility and release.
 */
package app.playback.control;

import app.search.OrdersListView;

public interface PlaybackControl extends OrdersListView {
    void setTitle(String title);

    boolean isPlaying();

    void setMuted(boolean muted);

    void setSubtitle(String text);

    String getTitle();

    void showControls();

    void release();

    boolean isMuted();

    String getSubtitle();

    void hideControls();

    String getStatus();

    boolean isBuffering();
}

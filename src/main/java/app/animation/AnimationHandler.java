/*
 * Runs frame-based animations, one handler per thread held in a ThreadLocal, with an animations
 * list and a frameDelays map that are read on each Choreographer frame. The scheduler's callback
 * walks the list, skips null slots and delayed listeners whose start time has not yet passed, and
 * hands the rest the current time. It then compacts the null slots if needsCleanup is set, and
 * posts itself again while any entry remains. FrameClock ties a scheduler back to the handler that
 * owns it.
 */
package app.animation;

import android.os.SystemClock;
import android.view.Choreographer;

import app.collection.CompactArrayMap;

import java.util.ArrayList;

public final class AnimationHandler {
  /**
   * Maps a listener to its start time in uptime milliseconds. The entry is dropped on the first
   * frame after that time, and from then on the listener runs every frame.
   */
  public final CompactArrayMap<AnimationFrameListener, Long> frameDelays;
  public final ArrayList<AnimationFrameListener> animations;
  public final FrameClock frameClock;
  public ChoreographerFrameScheduler frameScheduler;
  /**
   * Set when a listener nulls its slot instead of removing it. It tells the next frame to compact
   * the list after dispatching.
   */
  public boolean needsCleanup;
  /**
   * Holds one handler per thread. Callers create it when get returns null, as DynamicAnimation
   * does.
   */
  public final static ThreadLocal<AnimationHandler> threadInstance;
  public AnimationHandler() {
    this.frameDelays = new CompactArrayMap<>();
    this.animations = new ArrayList<>();
    this.frameClock = new FrameClock();
    this.needsCleanup = false;
  }

  static {
    threadInstance = new ThreadLocal<AnimationHandler>();
  }

  public abstract static class FrameScheduler {
    public final FrameClock clock;

    public FrameScheduler(FrameClock clock) {
      this.clock = clock;
    }
  }

  public static final class ChoreographerFrameScheduler extends FrameScheduler {
    public final Choreographer choreographer = Choreographer.getInstance();
    public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
      @Override
      public final void doFrame(long frameTimeNanos) {
        FrameClock clock = ChoreographerFrameScheduler.this.clock;
        // Listeners get uptime milliseconds, the same clock as frameDelays, and not the
        // Choreographer's nanosecond frame time.
        long frameTime = SystemClock.uptimeMillis();
        AnimationHandler handler = clock.getHandler();
        long currentTime = SystemClock.uptimeMillis();
        ArrayList<AnimationFrameListener> animations = handler.animations;
        // The size is read on every pass, and slots nulled during dispatch are skipped. Listeners
        // null their slot rather than remove it, so indices stay valid mid-loop.
        for (int i = 0; i < animations.size(); i++) {
          AnimationFrameListener listener = animations.get(i);
          if (listener != null) {
            CompactArrayMap<AnimationFrameListener, Long> frameDelays = handler.frameDelays;
            Long startTime = frameDelays.get(listener);
            if (startTime != null) {
              // Delayed listeners run only once their start time has passed.
              if (startTime < currentTime) {
                // With a start time of 1000, a frame at 1000 still waits. At 1016 the delay entry
                // is dropped and the listener runs.
                frameDelays.remove(listener);
                listener.doAnimationFrame(frameTime);
              }
            } else {
              listener.doAnimationFrame(frameTime);
            }
          }
        }
        if (handler.needsCleanup) {
          // Walks backwards so that removing an entry never shifts an index not yet visited.
          for (int i = animations.size() - 1; i >= 0; i--) {
            if (animations.get(i) == null) {
              animations.remove(i);
            }
          }
          handler.needsCleanup = false;
        }
        if (animations.size() > 0) {
          if (handler.frameScheduler == null) {
            // The scheduler is created lazily from the handler's own clock, and the callback is
            // re-posted only while some entry remains.
            handler.frameScheduler = new ChoreographerFrameScheduler(handler.frameClock);
          }
          ChoreographerFrameScheduler scheduler = handler.frameScheduler;
          scheduler.choreographer.postFrameCallback(scheduler.frameCallback);
        }
      }
    };

    public ChoreographerFrameScheduler(FrameClock clock) {
      super(clock);
    }
  }

  public final class FrameClock {
    public final AnimationHandler getHandler() {
      return AnimationHandler.this;
    }
  }

  public interface AnimationFrameListener {
    boolean doAnimationFrame(long frameTime);
  }
}

/*
 * Keeps an in-memory stack of Screen entries and saves the top entry to a restoration store each
 * time a screen is pushed. push turns every argument into a string, pairs the list with the screen
 * name in a Screen, pushes it and then calls persistTop. persistTop writes the current top, or
 * null, into the lazily created store and logs it. pop only removes the top entry and does not
 * save again. The constructor also starts a coroutine in the given scope that hands this instance
 * to ScreenLaunchCollectorJob.
 */
package app.history;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import app.di17.ConfigRepository;
import logging.Logger;
import app.dorrinor.ScreenRestorationStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenHistory {
    public final ConfigRepository store;
    public final Logger logger;
    public final Stack<Screen> screens;
    /**
     * Built on the first getValue call from ScreenStateFactoryLambda.INSTANCE; persistTop casts
     * the result to ScreenRestorationStore.
     */
    public final Lazy cache$delegate;

    public ScreenHistory(ConfigRepository store, Logger logger, CoroutineScope scope) {
        this.store = store;
        this.logger = logger;
        screens = new Stack<>();
        cache$delegate = LazyKt.lazy(ScreenStateFactoryLambda.INSTANCE);
        // Runs last so that every field is assigned before ScreenLaunchCollectorJob receives this
        // instance.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> new ScreenLaunchCollectorJob(this).collectLaunchEvents(continuation));
    }

    public final void pop() {
        Stack<Screen> stack = screens;
        if (!stack.empty()) {
            stack.pop();
        }
    }

    public final void push(Screen.ScreenName name, Object... args) {
        List<Object> values = ArraysKt.toList(args);
        ArrayList<Object> list = new ArrayList<>(values.size());
        // Each argument is stored as its string form, so push(name, 5, "a") stores ["5", "a"] and
        // no arguments give an empty list; a null argument throws NullPointerException here,
        // before anything is pushed.
        for (Object value : values) {
            list.add(value.toString());
        }
        Screen screen = new Screen(name, list);
        screens.push(screen);
        persistTop();
    }

    /** Saves the screen on top of the stack, or null when the stack is empty. */
    public final void persistTop() {
        Stack<Screen> stack = screens;
        Screen top = !stack.empty() ? stack.peek() : null;
        ScreenRestorationStore restorationStore = (ScreenRestorationStore) cache$delegate.getValue();
        restorationStore.lastScreenStore.set(top);
        String message = "saveLastScreen " + top;
        logger.debug(message);
    }
}

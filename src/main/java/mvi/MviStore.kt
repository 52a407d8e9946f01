/*
 * Implements a store that moves actions to the main thread and reduces them into new state, then
 * pushes that state to listeners. After that it passes each action to an effect handler, the
 * middlewares and finally a side-effect handler that runs on a computation thread. StoreHolder
 * builds every part from the subclass's create methods and guards the state with a lock.
 * MessageQueue delivers one-off messages to listeners and buffers them with a time-to-live while
 * none are registered. Both register with a cache-invalidation registry, which clears the state or
 * the buffered messages.
 */
package mvi

import android.os.Looper
import android.util.Log
import cache.CacheSlot
import collections.ListenerSet
import invalidation.CacheListener
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit

abstract class MviStore<Action, State, Message> : Store<Action, State, Message> {

    /**
     * Built on first read, which calls the subclass's create methods, so they run on the first
     * action, listener or initialize call rather than in the constructor.
     */
    private val storeState = lazy { StoreHolder() }
    private val messageQueue = lazy { MessageQueue<Message>() }
    /**
     * Passes this store as the action sink, so actions sent through the dispatcher re-enter
     * onAction and therefore run on the main thread.
     */
    private val dispatcher = lazy { MessageDispatcher(this, messageQueue.value) }
    /**
     * Handles one action synchronously on the calling thread; onAction makes that the main thread.
     * If the state was never set or was invalidated, a new initial state is built and processing
     * continues from it.
     */
    fun dispatchAction(action: Action) {
        val holder = storeState.value
        val oldState = holder.getState() ?: createInitialState().also {
            holder.tryInit(it)
        }
        // Actions outside the reducer's actionClass keep the old state; a null reduce result also
        // falls back to oldState.
        val mapped: State = if (holder.stateMapper.actionClass.isInstance(action)) {
            holder.stateMapper.actionClass.cast(action)?.let {
                holder.stateMapper.reduce(oldState, it)
            }
        } else {
            null
        } ?: oldState
        // Listeners render only when the new state differs by equals, but the effect handler,
        // middlewares and side-effect handler run for every action.
        if (mapped != oldState) {
            holder.setState(oldState, mapped)

            // Notify state listeners
            holder.getListeners().forEach { it.render(mapped) }
        }
        // Then the effect handler, for actions of its type
        holder.getEffects()?.let { effect ->
            if (effect.actionClass.isInstance(action)) {
                effect.actionClass.cast(action)?.let { effect.handle(it) }
            }
        }

        // Then middlewares, with the new state
        holder.getReducers().forEach { middleware ->
            middleware.perform(action, mapped, dispatcher.value)
        }

        // The handler from createSideEffects runs on a computation thread after this method
        // returns, and its exceptions are only logged.
        Single.fromCallable {
            // Finally the action handler, on a computation thread
            holder.dispatcher?.let { actionHandler ->
                if (actionHandler.actionClass.isInstance(action)) {
                    actionHandler.actionClass.cast(action)?.let { actionHandler.handle(it) }
                }
            }
            // fromCallable treats a null result as an error, so Unit is returned.
            Unit
        }.subscribeOn(Schedulers.computation()).subscribe(NoOpConsumer(), { error: Throwable ->
            Log.e("MviStore", "Action handler failed for $action", error)
        })
    }

    /** Builds the store's parts and its initial state now rather than on the first action. */
    fun initialize() {
        // Because tryInit keeps any stored state, calling this after actions leaves the state as
        // it is.
        storeState.value.tryInit(createInitialState())
    }

    /**
     * All create methods except createInitialState run once, when StoreHolder is built.
     * createInitialState runs whenever the state is read while absent, and on each initialize
     * call.
     */
    abstract fun createStateReducer(): Reducer<State, Action>
    abstract fun createInitialState(): State
    abstract fun createSideEffects(): ActionHandler<Action>?
    abstract fun createEffectHandler(): ActionSinkHandler<Action>?

    abstract fun createMiddlewares(): Array<out Effect<Action, State, Message>>

    /**
     * The listener gets the current state before it is added, so it sees exactly one render before
     * any update.
     */
    override fun addStateListener(listener: ScreenLifecycle<State>) {
        val holder = storeState.value
        val currentState = holder.getState() ?: createInitialState().also {
            //first access
            holder.tryInit(it)
        }
        listener.render(currentState)
        holder.getListeners().add(listener)
    }

    fun renderCurrentState() {
        val holder = storeState.value
        // Hands the MessageDispatcher to the handler from createSideEffects; a null handler makes
        // this do nothing.
        holder.dispatcher?.bind(dispatcher.value)
    }

    override fun removeStateListener(listener: ScreenLifecycle<State>) {
        val holder = storeState.value
        holder.getListeners().remove(listener)
    }

    override fun addMessageListener(listener: FragmentCallbacks<Message>) {
        val holder = messageQueue.value
        holder.addListener(listener)
    }

    override fun removeMessageListener(listener: FragmentCallbacks<Message>) {
        val holder = messageQueue.value
        holder.removeListener(listener)
    }

    override fun onAction(action: Action) {
        val currentThread = Thread.currentThread()
        // On the main thread the action runs at once, even from inside a listener's render.
        // Otherwise it is posted and runs after actions posted before it.
        if (Looper.getMainLooper().thread == currentThread) {
            dispatchAction(action)
        } else {
            MviConstants.mainHandler.post {
                dispatchAction(action)
            }
        }
    }

    class MessageDispatcher<Action, Message>(
        private val actionSink: ActionReceiver<Action>,
        private val messageQueue: MessageQueue<Message>
    ) : ErrorContext<Action, Message> {

        // Delivers on the main thread; without listeners the message is not retained
        fun emitTransient(message: Message) {
            MviConstants.mainHandler.post {
                // With ttl 0, a queued message expires once a millisecond has passed: at 1 ms
                // elapsed, 1 > 0 holds.
                messageQueue.deliverOrQueue(message)
            }
        }

        override fun onAction(action: Action) {
            actionSink.onAction(action)
        }

        override fun emit(message: Message) {
            messageQueue.emit(message)
        }
    }

    inner class StoreHolder: CacheListener {
        private val state: CacheSlot<State?> = CacheSlot()
        private val listeners: ListenerSet<ScreenLifecycle<State>> = ListenerSet()

        /**
         * Initializers run in declaration order on first store use: createMiddlewares,
         * createStateReducer, createEffectHandler, then createSideEffects.
         */
        private val reducers: Array<out Effect<Action, State, Message>> = createMiddlewares()
        val stateMapper: Reducer<State, Action> = createStateReducer()

        private val effects: ActionSinkHandler<Action>? = createEffectHandler()
        val dispatcher: ActionHandler<Action>? = createSideEffects()

        init {
            // After registration, invalidate sets the state to null, so the next read rebuilds it
            // from createInitialState.
            CacheListener.Registry.register(this)
        }

        // Sets the state only if none is stored yet
        fun tryInit(initialState: State) {
            synchronized(state.lock) {
                if (state.value == null) {
                    state.value = initialState
                }
            }
        }

        fun getState(): State? = synchronized(state.lock) { state.value }

        // Replaces the state only if it is still the expected one
        fun setState(oldState: State?, newState: State?) {
            synchronized(state.lock) {
                // If invalidate set the state to null between the read and this write, null !=
                // oldState, and the reduced state is dropped.
                if (state.value == oldState) {
                    state.value = newState
                }
            }
        }

        /**
         * Returns the live set; listeners are added and removed on it directly.
         */
        fun getListeners() = listeners
        fun getReducers() = reducers
        fun getEffects() = effects

        override fun invalidate() {
            synchronized(state.lock) {
                state.value = null
            }
        }
    }

    class MessageQueue<Message>: MessageEmitter<Message>, MessageListenerRegistry<Message>, CacheListener {
        private val delayedMessages = ArrayDeque<TimedEntry<Message>>()
        private val listeners = ListenerSet<FragmentCallbacks<Message>>()

        init {
            CacheListener.Registry.register(this)
        }

        /**
         * Only buffered messages are dropped; registered listeners stay.
         */
        override fun invalidate() {
            delayedMessages.clear()
        }

        override fun removeListener(listener: FragmentCallbacks<Message>) {
            listeners.remove(listener)
        }

        override fun addListener(listener: FragmentCallbacks<Message>) {
            // After adding the listener, the whole buffer is drained oldest first, with expired
            // heads skipped, and each message goes to every registered listener.
            listeners.add(listener)
            generateSequence {
                // Drop expired messages, then take the oldest remaining one
                pruneExpired()

                delayedMessages.poll()?.value
            }.forEach {
                listeners.forEach { listener -> listener.emit(it) } //FIFO
            }
        }

        fun deliverOrQueue(message: Message, ttlInSeconds: Long = 0L) {
            if (listeners.isEmpty()) {
                // No listener: keep the message until one registers or its TTL runs out
                pruneExpired()
                // Pruning first keeps expired entries from piling up while no listener registers.
                delayedMessages.add(TimedEntry(message, ttlInSeconds))
            } else {
                listeners.forEach { it.emit(message) }
            }
        }

        // Drops expired entries from the head of the deque
        private fun pruneExpired() {
            // Stops at the first live entry. If a 10 s entry was queued before a 0 s one, the 0 s
            // entry survives until the first is removed.
            while (true) {
                val oldest = delayedMessages.peek() ?: break
                // An entry expires only when the elapsed time strictly exceeds its TTL. With a 10
                // s TTL it is kept at 10000 ms and dropped at 10001 ms.
                if (System.currentTimeMillis() - oldest.timestamp > oldest.ttlMillis) {
                    delayedMessages.poll()
                } else {
                    break
                }
            }
        }

        /**
         * Delivers the message on the main thread, or keeps it for 10 seconds if no listeners are registered.
         */
        override fun emit(message: Message) {
            MviConstants.mainHandler.post {
                deliverOrQueue(message, 10L)
            }
        }

        class TimedEntry<Message>(value: Message, ttlSeconds: Long) {
            val value = value
            /**
             * The timestamp is taken when the entry is queued, inside the posted runnable, so the
             * TTL counts from then.
             */
            val timestamp = System.currentTimeMillis()
            val ttlMillis = TimeUnit.SECONDS.toMillis(ttlSeconds)
        }
    }
}

/*
 * Runs an ordered list of load-and-save steps through a SyncRunner and reports the outcome to a
 * SyncCallback. SyncChainBuilder assembles the steps: each loadingOperation call returns a
 * StepBuilder, withSavingOperation turns it into a SyncPair, and build hands the list to a new
 * chain.
 */
package sync2

import com.ecwid.android.utils.NonFatalExceptionsManager
import logging.LoggerFactory
import paging.Page
import app.sync.core.SyncCallback
import app.sync2.SyncContext
import app.sync.callbacks.SyncProgress
import app.sync.callbacks.SyncRunner

class SyncChain(private val operations: ArrayList<SyncPair<*>>) {

    private val logger = LoggerFactory.getLogger("SyncChain")

    private val runner = SyncRunner()

    private val cleanupActions = ArrayList<() -> Unit>()

    var progressListener: ((SyncProgress)->Unit)? = null

    fun addCleanupAction(action: () -> Unit) {
        cleanupActions.add(action)
    }

    fun execute(
        context: SyncContext,
        callback: SyncCallback?,
        progress: SyncProgress
    ) {
        // This check sits before the try block, so an empty chain throws to the caller instead of
        // reaching callback.onError.
        if (operations.isEmpty()) {
            throw RuntimeException("Sync chain must not be empty to perform sync")
        }

        logger.log(operations.size, "Sync started with {} operations")
        try {

            runner.run(
                operations = operations,
                context = context,
                callback = callback,
                progress = progress
            ) {
                logger.log(it, "onSyncProgress({})")
                progressListener?.invoke(it)
            }

            // Cleanup runs in insertion order, and only when the runner returns normally. If the
            // runner throws, these actions are skipped.
            cleanupActions.forEach { action ->
                action.invoke()
            }

            callback?.onComplete()

        } catch (e: InterruptedException) {
            // An interruption is reported as a cancel and is not recorded as a non-fatal.
            callback?.onCancel()

        } catch (e: Exception) {
            // Any other exception, including one thrown by a cleanup action or by onComplete, is
            // recorded and then passed to onError.
            NonFatalExceptionsManager.recordNonFatal(e)
            callback?.onError(e)
        }
    }

    class SyncChainBuilder {

        private val steps = ArrayList<SyncPair<*>>()

        private object DefaultJumpCondition: ()->Boolean {

            override fun invoke(): Boolean {
                return false
            }
        }

        /**
         * The next loadingOperation call takes this as its step's jump condition and then clears
         * it, so it applies to one step only. Without it, the step gets DefaultJumpCondition,
         * which always returns false.
         */
        internal var pendingLoadingOperation: (()->Boolean)? = null

        fun build(): SyncChain {
            // The chain receives the builder's own list, not a copy, so steps added after build
            // also appear in it.
            return SyncChain(
                operations = steps
            )
        }

        fun <T: Page>loadingOperation(operation: (Int, Int)->T): StepBuilder<T> {
            val jumpCondition =
                pendingLoadingOperation ?: DefaultJumpCondition

            pendingLoadingOperation = null
            return StepBuilder(
                jumpToNextStep = jumpCondition,
                loadingOperation = operation
            )
        }

        inner class StepBuilder<T: Page>(
            private val jumpToNextStep: () -> Boolean,
            private val loadingOperation: (Int, Int)->T
        ) {

            fun withSavingOperation(savingOperation: (T)->Unit): SyncChainBuilder {
                steps.add(
                    element = SyncPair(
                        jumpToNextStep = jumpToNextStep,
                        loadingOperation = loadingOperation,
                        savingOperation = savingOperation
                    )
                )

                return this@SyncChainBuilder
            }
        }
    }
}

/*
 * Base ViewModel holding view state, a one-at-a-time command slot and feedback events. State sits
 * in a lazily made StateFlow and changes through updateState. A command stays in a nullable slot
 * until the view calls dispatchNextCommand, and later ones wait in a queue.
 */
package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.FeedbackEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.LinkedList

abstract class StateViewModel<ViewState, ViewCommand> : ViewModel() {

    /*
    使用方法
    1. 继承此抽象类
    2. 定义 ViewState 和 ViewCommand
    3. 实现 createInitialState 方法，创建初始状态
    4. 在需要更新状态的地方调用 updateState 方法 更新状态 结合 copy函数使用
    4. 在需要发出命令的地方调用 postCommand 方法或者 dispatchNextCommand 方法 发出命令给View层
    5. 在View层 使用 getStateFlow 方法获取状态流，并监听状态变化
    6. 在View层 使用 getCommandFlow 方法获取命令流，并监听命令变化
     */

    private val stateHolder = lazy {
        // Runs on the first read of state or stateFlow rather than during base-class construction,
        // so subclass fields are set by then.
        MutableStateFlow(createInitialState())
    }

    abstract fun createInitialState(): ViewState

    val state: ViewState
        get() = stateFlow.value

    val stateFlow: MutableStateFlow<ViewState>
        get() = stateHolder.value

    fun updateState(newState: ViewState.() -> ViewState) {
        stateFlow.value = newState(stateFlow.value)
    }

    private val pendingCommands = LinkedList<ViewCommand>()

    private val _commandFlow = MutableStateFlow<ViewCommand?>(null)
    val commandFlow: Flow<ViewCommand> get() = NonNullFlow(_commandFlow)

    @Synchronized
    fun postCommand(command: ViewCommand) {
        if (_commandFlow.value == null) {
            _commandFlow.value = command
        } else {
            pendingCommands.offer(command)
        }
    }

    @Synchronized
    fun dispatchNextCommand() {
        // Moves the next queued command into the slot. On an empty queue, poll gives null, which
        // NonNullFlow hides and which lets the next postCommand go straight out. For example, post
        // A then B: A shows and B waits, and two dispatches show B and then clear the slot.
        _commandFlow.value = pendingCommands.poll()
    }

    private val _eventFlow = MutableSharedFlow<FeedbackEvent>()
    val eventFlow: Flow<FeedbackEvent> get() = _eventFlow

    fun emitEvent(event: FeedbackEvent) {
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

}

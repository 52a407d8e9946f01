/*
 * Base ViewModel that carries events both ways between a parent and its children through two
 * shared flows. sendParentEvent and sendChildEvent emit on viewModelScope. getParentEventFlow and
 * getChildEventFlow hand the same flows to collectors as plain Flow. Parent events replay the
 * latest value to late subscribers, but child events do not.
 */
package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class EventBridgeViewModel<ParentToChildEvent : Any, ChildToParentEvent : Any> : ViewModel() {

    /*
    * 
    * 使用方法
    * 1. 继承此抽象类
    * 2. 在需要发送事件给子ViewModel的地方调用 sendParentEvent 方法发送事件
    * 3. 在需要监听子ViewModel事件的地方调用 getChildEventFlow 方法获取事件流，并监听事件
    * 4. 当子ViewModel需要发送事件给父ViewModel时，调用 sendChildEvent 方法发送事件
    * 5. 在父ViewModel的Fragment中监听子ViewModel的事件
    * 6. 当需要初始化的时候 可以收集flow 然后加上 .firstOrNull() 来获取初始值
    * 注意：
    * - 父ViewModel必须在创建时调用 sendParentEvent 方法发送事件给子ViewModel，谁知道它什么时候收集呢
     */
    private val parentEventFlow = MutableSharedFlow<ParentToChildEvent>(replay = 1)
    /**
     * This flow has no replay or buffer, so a child event sent while nothing collects is dropped.
     */
    private val childEventFlow = MutableSharedFlow<ChildToParentEvent>()

    fun getParentEventFlow(): Flow<ParentToChildEvent> = parentEventFlow

    fun getChildEventFlow(): Flow<ChildToParentEvent> = childEventFlow

    fun sendParentEvent(event: ParentToChildEvent) {
        viewModelScope.launch { parentEventFlow.emit(event) }
    }

    fun sendChildEvent(event: ChildToParentEvent) {
        viewModelScope.launch { childEventFlow.emit(event) }
    }
}

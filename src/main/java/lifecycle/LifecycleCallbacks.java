/*
 * Contract for an object that takes a translations-loaded callback, is created and released, and
 * exposes a suspending await for its result.
 */
package lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import multilingual.description.editor.DescriptionEditor;

public interface LifecycleCallbacks {
    public void setCallback(DescriptionEditor.TranslationsLoadedCallback callback);

    public void onCreated();

    public void release();

    public Object awaitResult(Continuation<? super Unit> continuation);
}

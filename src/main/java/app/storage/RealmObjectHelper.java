/*
 * Helpers for realm deletion: resolving an object to its underlying reference, and building a
 * chain step from a request configuration's context.
 */
package app.storage;

import com.ecwid.android.intercommunication.AbstractApplication;

import kotlin.jvm.internal.Reflection;

import dispatch.RequestDispatcher;
import app.feedback2.Logger2;
import io.realm.kotlin.types.RealmObject;
import io.realm.kotlin.internal.RealmObjectInternal;
import io.realm.kotlin.internal.RealmObjectReference;
import requestconfig.ChainContext;
import requestconfig.RequestConfig;

public final class RealmObjectHelper {
    /**
     * Accepts two shapes: an internal realm object, which must be managed (its reference
     * non-null), or a value that is itself a reference. Anything else fails with
     * IllegalArgumentException naming its simple class name.
     */
    public static final RealmObjectReference requireReference(final RealmObject item) {
        final RealmObjectReference reference;
        if (item instanceof RealmObjectInternal) {
            reference = ((RealmObjectInternal) item).getIo_realm_kotlin_objectReference();
            if (reference == null) {
                throw new IllegalArgumentException("Cannot delete unmanaged objects.");
            }
        } else if ((Object) item instanceof RealmObjectReference) {
            reference = (RealmObjectReference) (Object) item;
        } else {
            throw new IllegalArgumentException(
                    "Cannot delete custom Deleteable objects: "
                    + Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName()
            );
        }

        return reference;
    }

    /**
     * Takes application, name and logger from the config's chain context and the dispatcher from
     * the config itself. The logger is fetched from the provider on each call, not cached.
     */
    public ChainStep newDeleteRequest(final RequestConfig config, final String tag) {
        final ChainContext chainContext = config.chainContext;
        final AbstractApplication application = chainContext.application;
        final Logger2 logger = chainContext.loggerProvider.getLogger();
        final String name = chainContext.name;
        final RequestDispatcher dispatcher = config.dispatcher;
        return new ChainStep(application, name, logger, tag, dispatcher);
    }
}

/*
 * Keeps the analytics identity of a store in step with request events. attach picks the
 * KeyedExecutor for the request's store key and seeds its identity from the search result's title
 * and subtitle; the update methods then replace one part of that identity. Because executor is
 * only assigned in attach, attach must run before either update method.
 */
package store;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import events.EventHandler;
import app.model3.RequestBase;
import app.model3.SearchResult;
import app.analytics3.Identity;
import app.analytics3.IdentityStore;
import app.analytics3.KeyedExecutor;

public final class StoreEventHandler extends EventHandler {

    public KeyedExecutor executor;

    @Override // events.EventHandler
    public final void attach(RequestBase request) {
        String storeKey = request.config.storeKey;
        Object instances = KeyedExecutor.instances;
        KeyedExecutor forKey = this.executor = KeyedExecutor.Companion.forKey(storeKey);
        SearchResult result = request.result;
        forKey.identityStore.setIdentity(new Identity(result.title, result.subtitle, kotlin.collections.MapsKt.emptyMap()));
    }

    @Override // events.EventHandler
    public final void detach(RequestBase request) {
    }

    @Override // events.EventHandler
    public final void updateSecondaryId(String str) {
        // Takes a snapshot of the current identity under the read lock, then builds a replacement
        // that keeps the user id and properties and swaps in the new second value.
        IdentityStore identityStore = this.executor.identityStore;
        ReentrantReadWriteLock.ReadLock lock = identityStore.lock.readLock();
        lock.lock();
        Identity identity;
        try {
            identity = identityStore.identity;
        } finally {
            lock.unlock();
        }
        String primaryId = identity.getUserId();
        identityStore.setIdentity(new Identity(primaryId, str, identity.getUserProperties()));
    }

    @Override // events.EventHandler
    public final void updatePrimaryId(String str) {
        IdentityStore identityStore = this.executor.identityStore;
        ReentrantReadWriteLock.ReadLock lock = identityStore.lock.readLock();
        lock.lock();
        Identity identity;
        try {
            identity = identityStore.identity;
        } finally {
            lock.unlock();
        }
        String primaryId = identity.getUserId();
        // Replaces only the user id, carrying over the device id and properties.
        identityStore.setIdentity(new Identity(str, identity.getDeviceId(), identity.getUserProperties()));
    }
}

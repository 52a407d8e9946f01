/*
 * Routes each Realm persistence operation to per-class code by comparing the model class against a
 * fixed list of entity classes, with one if-else chain per operation. The static set a_4 names
 * every class this mediator accepts; getModelClasses hands it out, and
 * getExpectedObjectSchemaInfoMap pairs the same classes with schema descriptions. Operations that
 * receive an object first resolve its model class, stepping up to the superclass when the object
 * is a RealmObjectProxy, while operations that receive a Class call checkClass first. A class that
 * reaches the end of a chain without a match raises getMissingProxyClassException, so a class
 * added to the set also needs a branch in every chain. Apart from the object context that
 * newInstance fills and then clears, the only shared data is the immutable class set.
 */
package io.realm;

import com.ecwid.android.accountsettings.storage.entity.FeatureTogglesRealmEntity;
import com.ecwid.android.accountsettings.storage.entity.FormatsAndUnitsRealmEntity;
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity;
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every override below works from the same list of model classes in the same order. When a class
 * is added or removed, update the set, the schema map and every chain together; a chain that lacks
 * the class throws at run time for that operation only.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator accepts. getModelClasses returns this same instance,
     * and it is wrapped as unmodifiable at the end of the static block, so any caller that tries
     * to add or remove a class gets UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> a_4;
    static {
        // The initial capacity of 78 equals the number of add calls below. HashMap rounds it up to
        // a table of 128 buckets with a resize threshold of 96 at the default 0.75 load factor, so
        // all 78 classes fit without rehashing. The number is only a sizing hint: the set grows
        // past it if more classes are added.
        Set<Class<? extends RealmModel>> modelClassesSet = new HashSet<Class<? extends RealmModel>>(78);
        // Classes are added in the same order as the branches of every dispatch chain below.
        // HashSet does not keep insertion order, so iterating over getModelClasses yields the
        // classes in an order unrelated to this list.
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class);
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class);
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class);
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class);
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class);
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class);
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class);
        // ProfileRealmEntity, FormatsAndUnitsRealmEntity, FeatureTogglesRealmEntity and
        // ProductRealmEntity are imported, so they appear without a package prefix here and in
        // each chain; all other classes are written fully qualified.
        modelClassesSet.add(ProfileRealmEntity.class);
        modelClassesSet.add(FormatsAndUnitsRealmEntity.class);
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class);
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class);
        modelClassesSet.add(FeatureTogglesRealmEntity.class);
        modelClassesSet.add(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class);
        // Entries come from several packages. A Class object's identity includes its package, so
        // two classes with the same simple name in different packages would be two separate
        // entries.
        modelClassesSet.add(com.ecwid.android.common.storage.entity.RealmEntity14.class);
        modelClassesSet.add(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class);
        modelClassesSet.add(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class);
        modelClassesSet.add(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class);
        modelClassesSet.add(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class);
        modelClassesSet.add(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class);
        // ProductRealmEntity is the 25th entry, and it is also the 25th comparison in each chain
        // below.
        modelClassesSet.add(ProductRealmEntity.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class);
        modelClassesSet.add(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class);
        modelClassesSet.add(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class);
        modelClassesSet.add(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class);
        modelClassesSet.add(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class);
        modelClassesSet.add(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class);
        modelClassesSet.add(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class);
        // The classes numbered 53 through 59 come from a details subpackage. They are separate
        // entries like every other class and each needs its own branch in each chain.
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class);
        modelClassesSet.add(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class);
        modelClassesSet.add(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class);
        modelClassesSet.add(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class);
        modelClassesSet.add(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class);
        modelClassesSet.add(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class);
        modelClassesSet.add(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class);
        modelClassesSet.add(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class);
        modelClassesSet.add(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class);
        modelClassesSet.add(com.ecwid.android.feature.store.storage.RealmEntity70.class);
        modelClassesSet.add(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class);
        modelClassesSet.add(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class);
        modelClassesSet.add(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class);
        modelClassesSet.add(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class);
        modelClassesSet.add(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class);
        modelClassesSet.add(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class);
        // RealmProduct and RealmCategory are the last two entries and the last two branches of
        // every chain. Dispatch for them takes 77 and 78 equals calls respectively, which is the
        // longest path through any chain.
        modelClassesSet.add(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class);
        modelClassesSet.add(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class);
        // The unmodifiable view wraps modelClassesSet. That local reference goes out of scope when
        // the static block ends, so no code can change the contents after class initialisation.
        a_4 = Collections.unmodifiableSet(modelClassesSet);
    }

    /**
     * Returns the object produced by the matching class's per-class call, which receives realm,
     * obj, the update flag and cache. The result is cast back to the resolved model class. cache
     * is passed by reference, so any entries the per-class call adds stay in the caller's map.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A RealmObjectProxy is treated as an instance of a subclass of its model class, so
        // getSuperclass steps up to the class the chain compares against; any other object is used
        // as is. Example: an unmanaged ProfileRealmEntity gives ProfileRealmEntity directly, and a
        // proxy whose superclass is ProfileRealmEntity gives the same class, so both reach the
        // w3.Tb branch.
        Class clazz = obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass();

        // Class.equals is an exact match. An object whose class is a non-proxy subclass of a
        // listed class matches no branch and ends in the exception at the bottom of the chain.
        if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class)) {
            // clazz has the raw type Class, so clazz.cast returns Object and the outer (E) cast is
            // unchecked. clazz.cast still checks the per-class result at run time and throws
            // ClassCastException if it is not an instance of the resolved class.
            return (E) clazz.cast(q5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity1) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class)) {
            return (E) clazz.cast(m5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity2) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class)) {
            return (E) clazz.cast(u3.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity3) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class)) {
            return (E) clazz.cast(k6.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity4) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class)) {
            return (E) clazz.cast(y3.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity5) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class)) {
            return (E) clazz.cast(e_2.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity6) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class)) {
            return (E) clazz.cast(w5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity7) obj, update, cache));
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            return (E) clazz.cast(w3.Tb(realm, (ProfileRealmEntity) obj, update, cache));
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            return (E) clazz.cast(o0.Tb(realm, (FormatsAndUnitsRealmEntity) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class)) {
            return (E) clazz.cast(o5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity10) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class)) {
            return (E) clazz.cast(l_2.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity11) obj, update, cache));
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            return (E) clazz.cast(k0.Tb(realm, (FeatureTogglesRealmEntity) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class)) {
            return (E) clazz.cast(u5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity13) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.common.storage.entity.RealmEntity14.class)) {
            return (E) clazz.cast(k5.Tb(realm, (com.ecwid.android.common.storage.entity.RealmEntity14) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class)) {
            // RealmEntity15 is handled by y.Ub, not by a Tb method. The method names are not
            // uniform across classes, so when a branch is edited its call must be copied from the
            // same class's entries in the other chains rather than inferred from a neighbour.
            return (E) clazz.cast(y.Ub(realm, (com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class)) {
            return (E) clazz.cast(o3.Tb(realm, (com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class)) {
            return (E) clazz.cast(q3.Tb(realm, (com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class)) {
            // RealmEntity18 uses w0.ic here. The same class also uses names outside the common
            // pattern in the other chains: jc, kc, mc, nc, oc, pc and qc.
            return (E) clazz.cast(w0.ic(realm, (com.ecwid.android.feature.customers.storage.entity.RealmEntity18) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class)) {
            return (E) clazz.cast(f0.Tb(realm, (com.ecwid.android.feature.coupons.storage.entity.RealmEntity19) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class)) {
            return (E) clazz.cast(c3.Ub(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity20) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class)) {
            // RealmEntity21 uses s3.Vb here, one letter further along than the usual Tb. Its other
            // chains are shifted in the same way.
            return (E) clazz.cast(s3.Vb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity21) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class)) {
            return (E) clazz.cast(g3.Ub(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity22) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class)) {
            return (E) clazz.cast(p4.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity23) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class)) {
            return (E) clazz.cast(t4.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity24) obj, update, cache));
        } else if (clazz.equals(ProductRealmEntity.class)) {
            // The 25th comparison: reaching m3.Tb takes 25 equals calls. The order of the branches
            // affects only speed, because each class appears once, so exactly one branch can
            // match.
            return (E) clazz.cast(m3.Tb(realm, (ProductRealmEntity) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class)) {
            return (E) clazz.cast(y2.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity26) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class)) {
            return (E) clazz.cast(r4.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity27) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class)) {
            return (E) clazz.cast(a3.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity28) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class)) {
            return (E) clazz.cast(i3.Ub(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity29) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class)) {
            return (E) clazz.cast(i6.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity30) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class)) {
            return (E) clazz.cast(e3.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity31) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class)) {
            return (E) clazz.cast(k3.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity32) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class)) {
            return (E) clazz.cast(s0.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity33) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class)) {
            return (E) clazz.cast(w.Tb(realm, (com.ecwid.android.feature.discounts.storage.entity.RealmEntity34) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class)) {
            return (E) clazz.cast(c6.Tb(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class)) {
            return (E) clazz.cast(e6.Ub(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class)) {
            return (E) clazz.cast(a6.Tb(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class)) {
            return (E) clazz.cast(g_2.Tb(realm, (com.ecwid.android.feature.taxes.storage.entity.RealmEntity38) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class)) {
            return (E) clazz.cast(l1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class)) {
            return (E) clazz.cast(f1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class)) {
            return (E) clazz.cast(s.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class)) {
            return (E) clazz.cast(w4.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class)) {
            return (E) clazz.cast(c.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class)) {
            return (E) clazz.cast(x1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class)) {
            return (E) clazz.cast(b2.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class)) {
            return (E) clazz.cast(d2.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class)) {
            return (E) clazz.cast(y4.Ub(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class)) {
            return (E) clazz.cast(u.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class)) {
            return (E) clazz.cast(s5.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class)) {
            return (E) clazz.cast(r1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class)) {
            return (E) clazz.cast(z1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class)) {
            return (E) clazz.cast(h2.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class)) {
            return (E) clazz.cast(t1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class)) {
            return (E) clazz.cast(f2.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class)) {
            return (E) clazz.cast(a.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class)) {
            return (E) clazz.cast(n1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class)) {
            return (E) clazz.cast(p1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class)) {
            return (E) clazz.cast(h1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class)) {
            return (E) clazz.cast(v1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class)) {
            return (E) clazz.cast(q0.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class)) {
            return (E) clazz.cast(j1.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class)) {
            return (E) clazz.cast(w2.Tb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class)) {
            return (E) clazz.cast(c0.Tb(realm, (com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class)) {
            return (E) clazz.cast(a0.Tb(realm, (com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class)) {
            return (E) clazz.cast(j2.Tb(realm, (com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class)) {
            return (E) clazz.cast(l2.Tb(realm, (com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class)) {
            return (E) clazz.cast(c5.Tb(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class)) {
            return (E) clazz.cast(e5.Ub(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class)) {
            return (E) clazz.cast(a5.Tb(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.store.storage.RealmEntity70.class)) {
            // RealmEntity70 uses u2.Zb here, and u2's calls in the other chains follow a pattern
            // of their own (ac, bc, dc, ec, fc, gc, hc).
            return (E) clazz.cast(u2.Zb(realm, (com.ecwid.android.feature.store.storage.RealmEntity70) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class)) {
            return (E) clazz.cast(n2.Tb(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class)) {
            return (E) clazz.cast(d1.Tb(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class)) {
            return (E) clazz.cast(s2.Tb(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class)) {
            return (E) clazz.cast(y5.Tb(realm, (com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class)) {
            return (E) clazz.cast(o.Tb(realm, (com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class)) {
            return (E) clazz.cast(q.Tb(realm, (com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class)) {
            // RealmProduct dispatches to h5.cc. Like w0 and u2, h5 uses its own sequence of names
            // in the other chains.
            return (E) clazz.cast(h5.cc(realm, (com.ecwid.android.feature.catalog.storage.entity.RealmProduct) obj, update, cache));
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class)) {
            // This is the last class compared, after 77 failed equals calls.
            return (E) clazz.cast(g6.Ub(realm, (com.ecwid.android.feature.catalog.storage.entity.RealmCategory) obj, update, cache));
        } else {
            // Reached when the resolved class is not in this chain. The exception is thrown before
            // any per-class call, so nothing is copied or updated for such an object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns column information for one model class, built by that class's Ub-style call from the
     * schemaInfo passed in. The result is returned without change and nothing is cached here, so
     * each call produces a new result from the per-class call.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison, so a class that checkClass rejects never reaches the chain.
        // No proxy-to-superclass step is needed here, because the argument is already a Class and
        // not an object.
        checkClass(clazz);

        // The branches follow the same order as the class set. Each one passes the same schemaInfo
        // to a different class's call.
        if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class)) {
            return q5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class)) {
            return m5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class)) {
            return u3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class)) {
            return k6.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class)) {
            return y3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class)) {
            return e_2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class)) {
            return w5.Ub(schemaInfo);
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            return w3.Ub(schemaInfo);
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            return o0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class)) {
            return o5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class)) {
            return l_2.Ub(schemaInfo);
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            return k0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class)) {
            return u5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.common.storage.entity.RealmEntity14.class)) {
            return k5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class)) {
            // RealmEntity15 uses y.Vb here; in the other chains y's method names are one letter
            // further along than most classes'.
            return y.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class)) {
            return o3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class)) {
            return q3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class)) {
            // RealmEntity18 uses w0.jc for column information.
            return w0.jc(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class)) {
            return f0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class)) {
            return c3.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class)) {
            return s3.Wb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class)) {
            return g3.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class)) {
            return p4.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class)) {
            return t4.Ub(schemaInfo);
        } else if (clazz.equals(ProductRealmEntity.class)) {
            // ProductRealmEntity's column information comes from m3.Ub, the same owner as its
            // copyOrUpdate branch.
            return m3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class)) {
            return y2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class)) {
            return r4.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class)) {
            return a3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class)) {
            return i3.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class)) {
            return i6.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class)) {
            return e3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class)) {
            return k3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class)) {
            return s0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class)) {
            return w.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class)) {
            return c6.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class)) {
            return e6.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class)) {
            return a6.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class)) {
            return g_2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class)) {
            return l1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class)) {
            return f1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class)) {
            return s.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class)) {
            return w4.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class)) {
            return c.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class)) {
            return x1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class)) {
            return b2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class)) {
            return d2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class)) {
            return y4.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class)) {
            return u.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class)) {
            return s5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class)) {
            return r1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class)) {
            return z1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class)) {
            return h2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class)) {
            return t1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class)) {
            return f2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class)) {
            return a.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class)) {
            return n1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class)) {
            return p1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class)) {
            return h1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class)) {
            return v1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class)) {
            return q0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class)) {
            return j1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class)) {
            return w2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class)) {
            return c0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class)) {
            return a0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class)) {
            return j2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class)) {
            return l2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class)) {
            return c5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class)) {
            return e5.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class)) {
            return a5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.store.storage.RealmEntity70.class)) {
            // RealmEntity70 uses u2.ac for column information.
            return u2.ac(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class)) {
            return n2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class)) {
            return d1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class)) {
            return s2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class)) {
            return y5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class)) {
            return o.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class)) {
            return q.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class)) {
            // RealmProduct uses h5.dc for column information.
            return h5.dc(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class)) {
            return g6.Vb(schemaInfo);
        } else {
            // Reached only if checkClass accepted a class that has no branch here. That can happen
            // only if the set and this chain list different classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a copy of realmObject built by that class's Vb-style call, starting at depth 0 with
     * maxDepth as the limit. cache is passed by reference to the per-class call, so entries it
     * records remain in the caller's map.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, the superclass is taken without checking for RealmObjectProxy.
        // realmObject must therefore be an instance of a direct subclass of a listed class. An
        // instance of a listed class itself yields that class's parent, matches no branch, and
        // ends in getMissingProxyClassException.
        final Class superClass = realmObject.getClass().getSuperclass();
        //noinspection UnnecessaryLocalVariable
        final int currentDepth = 0;

        // Example: with maxDepth 2, the per-class call receives currentDepth 0 and maxDepth 2.
        // Neither value is checked here, so a zero or negative maxDepth is passed through
        // unchanged.
        if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class)) {
            // superClass is a raw Class, so cast returns Object and the (E) cast is unchecked; the
            // runtime check comes from superClass.cast.
            return (E) superClass.cast(q5.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity1) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class)) {
            return (E) superClass.cast(m5.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity2) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class)) {
            return (E) superClass.cast(u3.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity3) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class)) {
            return (E) superClass.cast(k6.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity4) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class)) {
            return (E) superClass.cast(y3.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity5) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class)) {
            return (E) superClass.cast(e_2.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity6) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class)) {
            return (E) superClass.cast(w5.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity7) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(ProfileRealmEntity.class)) {
            return (E) superClass.cast(w3.Vb((ProfileRealmEntity) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(FormatsAndUnitsRealmEntity.class)) {
            return (E) superClass.cast(o0.Vb((FormatsAndUnitsRealmEntity) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class)) {
            return (E) superClass.cast(o5.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity10) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class)) {
            return (E) superClass.cast(l_2.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity11) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(FeatureTogglesRealmEntity.class)) {
            return (E) superClass.cast(k0.Vb((FeatureTogglesRealmEntity) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class)) {
            return (E) superClass.cast(u5.Vb((com.ecwid.android.accountsettings.storage.entity.RealmEntity13) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.common.storage.entity.RealmEntity14.class)) {
            return (E) superClass.cast(k5.Vb((com.ecwid.android.common.storage.entity.RealmEntity14) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class)) {
            // RealmEntity15 uses y.Wb for the detached copy.
            return (E) superClass.cast(y.Wb((com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class)) {
            return (E) superClass.cast(o3.Vb((com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class)) {
            return (E) superClass.cast(q3.Vb((com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class)) {
            // RealmEntity18 uses w0.kc for the detached copy.
            return (E) superClass.cast(w0.kc((com.ecwid.android.feature.customers.storage.entity.RealmEntity18) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class)) {
            return (E) superClass.cast(f0.Vb((com.ecwid.android.feature.coupons.storage.entity.RealmEntity19) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class)) {
            return (E) superClass.cast(c3.Wb((com.ecwid.android.data.products.api.storage.entities.RealmEntity20) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class)) {
            return (E) superClass.cast(s3.Xb((com.ecwid.android.data.products.api.storage.entities.RealmEntity21) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class)) {
            return (E) superClass.cast(g3.Wb((com.ecwid.android.data.products.api.storage.entities.RealmEntity22) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class)) {
            return (E) superClass.cast(p4.Vb((com.ecwid.android.data.products.api.storage.entities.RealmEntity23) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class)) {
            return (E) superClass.cast(t4.Vb((com.ecwid.android.data.products.api.storage.entities.RealmEntity24) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(ProductRealmEntity.class)) {
            // ProductRealmEntity's copy comes from m3.Vb. The cast afterwards is to
            // ProductRealmEntity, the superclass found above.
            return (E) superClass.cast(m3.Vb((ProductRealmEntity) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class)) {
            return (E) superClass.cast(y2.Vb((com.ecwid.android.data.products.api.storage.entities.RealmEntity26) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class)) {
            return (E) superClass.cast(r4.Vb((com.ecwid.android.data.products.api.storage.entities.RealmEntity27) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class)) {
            return (E) superClass.cast(a3.Vb((com.ecwid.android.data.products.api.storage.entities.RealmEntity28) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class)) {
            return (E) superClass.cast(i3.Wb((com.ecwid.android.data.products.api.storage.entities.RealmEntity29) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class)) {
            return (E) superClass.cast(i6.Vb((com.ecwid.android.data.products.api.storage.entities.RealmEntity30) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class)) {
            return (E) superClass.cast(e3.Vb((com.ecwid.android.data.products.api.storage.entities.RealmEntity31) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class)) {
            return (E) superClass.cast(k3.Vb((com.ecwid.android.data.products.api.storage.entities.RealmEntity32) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class)) {
            return (E) superClass.cast(s0.Vb((com.ecwid.android.data.products.api.storage.entities.RealmEntity33) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class)) {
            return (E) superClass.cast(w.Vb((com.ecwid.android.feature.discounts.storage.entity.RealmEntity34) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class)) {
            return (E) superClass.cast(c6.Vb((com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class)) {
            return (E) superClass.cast(e6.Wb((com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class)) {
            return (E) superClass.cast(a6.Vb((com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class)) {
            return (E) superClass.cast(g_2.Vb((com.ecwid.android.feature.taxes.storage.entity.RealmEntity38) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class)) {
            return (E) superClass.cast(l1.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class)) {
            return (E) superClass.cast(f1.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class)) {
            return (E) superClass.cast(s.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class)) {
            return (E) superClass.cast(w4.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class)) {
            return (E) superClass.cast(c.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class)) {
            return (E) superClass.cast(x1.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class)) {
            return (E) superClass.cast(b2.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class)) {
            return (E) superClass.cast(d2.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class)) {
            return (E) superClass.cast(y4.Wb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class)) {
            return (E) superClass.cast(u.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class)) {
            return (E) superClass.cast(s5.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class)) {
            return (E) superClass.cast(r1.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class)) {
            return (E) superClass.cast(z1.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class)) {
            return (E) superClass.cast(h2.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class)) {
            return (E) superClass.cast(t1.Vb((com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class)) {
            return (E) superClass.cast(f2.Vb((com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class)) {
            return (E) superClass.cast(a.Vb((com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class)) {
            return (E) superClass.cast(n1.Vb((com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class)) {
            return (E) superClass.cast(p1.Vb((com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class)) {
            return (E) superClass.cast(h1.Vb((com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class)) {
            return (E) superClass.cast(v1.Vb((com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class)) {
            return (E) superClass.cast(q0.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class)) {
            return (E) superClass.cast(j1.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class)) {
            return (E) superClass.cast(w2.Vb((com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class)) {
            return (E) superClass.cast(c0.Vb((com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class)) {
            return (E) superClass.cast(a0.Vb((com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class)) {
            return (E) superClass.cast(j2.Vb((com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class)) {
            return (E) superClass.cast(l2.Vb((com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class)) {
            return (E) superClass.cast(c5.Vb((com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class)) {
            return (E) superClass.cast(e5.Wb((com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class)) {
            return (E) superClass.cast(a5.Vb((com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.store.storage.RealmEntity70.class)) {
            // RealmEntity70 uses u2.bc for the detached copy.
            return (E) superClass.cast(u2.bc((com.ecwid.android.feature.store.storage.RealmEntity70) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class)) {
            return (E) superClass.cast(n2.Vb((com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class)) {
            return (E) superClass.cast(d1.Vb((com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class)) {
            return (E) superClass.cast(s2.Vb((com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class)) {
            return (E) superClass.cast(y5.Vb((com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class)) {
            return (E) superClass.cast(o.Vb((com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class)) {
            return (E) superClass.cast(q.Vb((com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class)) {
            // RealmProduct uses h5.ec for the detached copy.
            return (E) superClass.cast(h5.ec((com.ecwid.android.feature.catalog.storage.entity.RealmProduct) realmObject, currentDepth, maxDepth, cache));
        } else if (superClass.equals(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class)) {
            return (E) superClass.cast(g6.Wb((com.ecwid.android.feature.catalog.storage.entity.RealmCategory) realmObject, currentDepth, maxDepth, cache));
        } else {
            // The exception names superClass, so for an object of a listed class itself the
            // message shows that class's parent, not the listed class.
            throw getMissingProxyClassException(superClass);
        }
    }

    /**
     * Builds a new HashMap on every call, keyed by the same classes as the model set, with each
     * value coming from that class's Xb-style call. Because the map is new each time, callers may
     * change it without affecting later calls or the class set.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the class set: the 78 entries fit in a 128-bucket table whose resize
        // threshold is 96, so filling the map never triggers a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(78);
        // Each class is put once. A repeated put for the same class would silently replace the
        // earlier value, and the map would then hold fewer entries than the set.
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class, q5.Xb());
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class, m5.Xb());
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class, u3.Xb());
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class, k6.Xb());
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class, y3.Xb());
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class, e_2.Xb());
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class, w5.Xb());
        map.put(ProfileRealmEntity.class, w3.Xb());
        map.put(FormatsAndUnitsRealmEntity.class, o0.Xb());
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class, o5.Xb());
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class, l_2.Xb());
        map.put(FeatureTogglesRealmEntity.class, k0.Xb());
        map.put(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class, u5.Xb());
        map.put(com.ecwid.android.common.storage.entity.RealmEntity14.class, k5.Xb());
        // RealmEntity15's schema description comes from y.Yb, following the same one-letter shift
        // as y's other calls.
        map.put(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class, y.Yb());
        map.put(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class, o3.Xb());
        map.put(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class, q3.Xb());
        // RealmEntity18 uses w0.mc for its schema description.
        map.put(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class, w0.mc());
        map.put(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class, f0.Xb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class, c3.Yb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class, s3.Zb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class, g3.Yb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class, p4.Xb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class, t4.Xb());
        // ProductRealmEntity is keyed by its imported simple name; it is the same Class object the
        // set holds.
        map.put(ProductRealmEntity.class, m3.Xb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class, y2.Xb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class, r4.Xb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class, a3.Xb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class, i3.Yb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class, i6.Xb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class, e3.Xb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class, k3.Xb());
        map.put(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class, s0.Xb());
        map.put(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class, w.Xb());
        map.put(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class, c6.Xb());
        map.put(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class, e6.Yb());
        map.put(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class, a6.Xb());
        map.put(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class, g_2.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class, l1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class, f1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class, s.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class, w4.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class, c.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class, x1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class, b2.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class, d2.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class, y4.Yb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class, u.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class, s5.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class, r1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class, z1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class, h2.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class, t1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class, f2.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class, a.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class, n1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class, p1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class, h1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class, v1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class, q0.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class, j1.Xb());
        map.put(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class, w2.Xb());
        map.put(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class, c0.Xb());
        map.put(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class, a0.Xb());
        map.put(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class, j2.Xb());
        map.put(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class, l2.Xb());
        map.put(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class, c5.Xb());
        map.put(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class, e5.Yb());
        map.put(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class, a5.Xb());
        // RealmEntity70 uses u2.dc for its schema description.
        map.put(com.ecwid.android.feature.store.storage.RealmEntity70.class, u2.dc());
        map.put(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class, n2.Xb());
        map.put(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class, d1.Xb());
        map.put(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class, s2.Xb());
        map.put(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class, y5.Xb());
        map.put(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class, o.Xb());
        map.put(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class, q.Xb());
        // RealmProduct uses h5.gc for its schema description.
        map.put(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class, h5.gc());
        map.put(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class, g6.Yb());
        // The map is returned mutable, unlike the unmodifiable set returned by getModelClasses.
        return map;
    }

    /**
     * Returns the shared set without copying it, so every call returns the same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return a_4;
    }

    /**
     * Returns the name string produced by that class's Yb-style call. The value comes from the
     * per-class call and is not derived from clazz here.
     */
    @Override
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        // Rejected classes fail here before any comparison. The chain below covers every class in
        // the set.
        checkClass(clazz);

        if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class)) {
            return q5.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class)) {
            return m5.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class)) {
            return u3.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class)) {
            return k6.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class)) {
            return y3.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class)) {
            return e_2.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class)) {
            return w5.Yb();
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            return w3.Yb();
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            return o0.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class)) {
            return o5.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class)) {
            return l_2.Yb();
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            return k0.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class)) {
            return u5.Yb();
        } else if (clazz.equals(com.ecwid.android.common.storage.entity.RealmEntity14.class)) {
            return k5.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class)) {
            // RealmEntity15 uses y.Zb for its name.
            return y.Zb();
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class)) {
            return o3.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class)) {
            return q3.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class)) {
            // RealmEntity18 uses w0.nc for its name.
            return w0.nc();
        } else if (clazz.equals(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class)) {
            return f0.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class)) {
            return c3.Zb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class)) {
            return s3.ac();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class)) {
            return g3.Zb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class)) {
            return p4.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class)) {
            return t4.Yb();
        } else if (clazz.equals(ProductRealmEntity.class)) {
            // ProductRealmEntity's name comes from m3.Yb.
            return m3.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class)) {
            return y2.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class)) {
            return r4.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class)) {
            return a3.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class)) {
            return i3.Zb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class)) {
            return i6.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class)) {
            return e3.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class)) {
            return k3.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class)) {
            return s0.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class)) {
            return w.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class)) {
            return c6.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class)) {
            return e6.Zb();
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class)) {
            return a6.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class)) {
            return g_2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class)) {
            return l1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class)) {
            return f1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class)) {
            return s.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class)) {
            return w4.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class)) {
            return c.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class)) {
            return x1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class)) {
            return b2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class)) {
            return d2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class)) {
            return y4.Zb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class)) {
            return u.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class)) {
            return s5.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class)) {
            return r1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class)) {
            return z1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class)) {
            return h2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class)) {
            return t1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class)) {
            return f2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class)) {
            return a.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class)) {
            return n1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class)) {
            return p1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class)) {
            return h1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class)) {
            return v1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class)) {
            return q0.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class)) {
            return j1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class)) {
            return w2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class)) {
            return c0.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class)) {
            return a0.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class)) {
            return j2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class)) {
            return l2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class)) {
            return c5.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class)) {
            return e5.Zb();
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class)) {
            return a5.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.store.storage.RealmEntity70.class)) {
            // RealmEntity70 uses u2.ec for its name.
            return u2.ec();
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class)) {
            return n2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class)) {
            return d1.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class)) {
            return s2.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class)) {
            return y5.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class)) {
            return o.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class)) {
            return q.Yb();
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class)) {
            // RealmProduct uses h5.hc for its name.
            return h5.hc();
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class)) {
            return g6.Zb();
        } else {
            // Reached only if checkClass accepts a class this chain does not list.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes object into realm through that class's Zb-style call and returns nothing. cache, a
     * map from model objects to Long values owned by the caller, is passed through so that entries
     * added by the per-class call remain visible to the caller.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same resolution as in copyOrUpdate: a RealmObjectProxy is mapped to its superclass, and
        // any other object keeps its own class.
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        // The branches follow the same order as the class set. RealmEntity1 needs one comparison,
        // and RealmCategory needs all 78.
        if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class)) {
            q5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity1) object, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class)) {
            m5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity2) object, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class)) {
            u3.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity3) object, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class)) {
            k6.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity4) object, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class)) {
            y3.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity5) object, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class)) {
            e_2.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity6) object, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class)) {
            w5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity7) object, cache);
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            w3.Zb(realm, (ProfileRealmEntity) object, cache);
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            o0.Zb(realm, (FormatsAndUnitsRealmEntity) object, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class)) {
            o5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity10) object, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class)) {
            l_2.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity11) object, cache);
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            k0.Zb(realm, (FeatureTogglesRealmEntity) object, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class)) {
            u5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity13) object, cache);
        } else if (clazz.equals(com.ecwid.android.common.storage.entity.RealmEntity14.class)) {
            k5.Zb(realm, (com.ecwid.android.common.storage.entity.RealmEntity14) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class)) {
            // RealmEntity15 uses y.ac for insert, where most classes use Zb.
            y.ac(realm, (com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class)) {
            o3.Zb(realm, (com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class)) {
            q3.Zb(realm, (com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class)) {
            // RealmEntity18 uses w0.oc for insert.
            w0.oc(realm, (com.ecwid.android.feature.customers.storage.entity.RealmEntity18) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class)) {
            f0.Zb(realm, (com.ecwid.android.feature.coupons.storage.entity.RealmEntity19) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class)) {
            c3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity20) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class)) {
            s3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity21) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class)) {
            g3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity22) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class)) {
            p4.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity23) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class)) {
            t4.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity24) object, cache);
        } else if (clazz.equals(ProductRealmEntity.class)) {
            // ProductRealmEntity is inserted by m3.Zb; the update variant below uses m3.ac.
            m3.Zb(realm, (ProductRealmEntity) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class)) {
            y2.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity26) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class)) {
            r4.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity27) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class)) {
            a3.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity28) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class)) {
            i3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity29) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class)) {
            i6.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity30) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class)) {
            e3.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity31) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class)) {
            k3.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity32) object, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class)) {
            s0.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity33) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class)) {
            w.Zb(realm, (com.ecwid.android.feature.discounts.storage.entity.RealmEntity34) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class)) {
            c6.Zb(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class)) {
            e6.ac(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class)) {
            a6.Zb(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class)) {
            g_2.Zb(realm, (com.ecwid.android.feature.taxes.storage.entity.RealmEntity38) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class)) {
            l1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class)) {
            f1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class)) {
            s.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class)) {
            w4.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class)) {
            c.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class)) {
            x1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class)) {
            b2.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class)) {
            d2.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class)) {
            y4.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class)) {
            u.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class)) {
            s5.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class)) {
            r1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class)) {
            z1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class)) {
            h2.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class)) {
            t1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class)) {
            f2.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class)) {
            a.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class)) {
            n1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class)) {
            p1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class)) {
            h1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class)) {
            v1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class)) {
            q0.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class)) {
            j1.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class)) {
            w2.Zb(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class)) {
            c0.Zb(realm, (com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class)) {
            a0.Zb(realm, (com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class)) {
            j2.Zb(realm, (com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class)) {
            l2.Zb(realm, (com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class)) {
            c5.Zb(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class)) {
            e5.ac(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class)) {
            a5.Zb(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.store.storage.RealmEntity70.class)) {
            // RealmEntity70 uses u2.fc for insert.
            u2.fc(realm, (com.ecwid.android.feature.store.storage.RealmEntity70) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class)) {
            n2.Zb(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class)) {
            d1.Zb(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class)) {
            s2.Zb(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class)) {
            y5.Zb(realm, (com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class)) {
            o.Zb(realm, (com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class)) {
            q.Zb(realm, (com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class)) {
            // RealmProduct uses h5.ic for insert.
            h5.ic(realm, (com.ecwid.android.feature.catalog.storage.entity.RealmProduct) object, cache);
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class)) {
            g6.ac(realm, (com.ecwid.android.feature.catalog.storage.entity.RealmCategory) object, cache);
        } else {
            // Thrown before any per-class call, so nothing is inserted for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same dispatch as insert, but each branch calls the ac-style method. Example: RealmEntity1
     * goes to q5.Zb from insert and to q5.ac from here, so the two operations use different
     * per-class methods of the same owner.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Proxies are mapped to their superclass exactly as in insert, so managed and unmanaged
        // objects of one model class take the same branch.
        Class clazz = obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class)) {
            q5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity1) obj, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class)) {
            m5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity2) obj, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class)) {
            u3.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity3) obj, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class)) {
            k6.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity4) obj, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class)) {
            y3.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity5) obj, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class)) {
            e_2.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity6) obj, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class)) {
            w5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity7) obj, cache);
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            w3.ac(realm, (ProfileRealmEntity) obj, cache);
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            o0.ac(realm, (FormatsAndUnitsRealmEntity) obj, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class)) {
            o5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity10) obj, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class)) {
            l_2.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity11) obj, cache);
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            k0.ac(realm, (FeatureTogglesRealmEntity) obj, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class)) {
            u5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity13) obj, cache);
        } else if (clazz.equals(com.ecwid.android.common.storage.entity.RealmEntity14.class)) {
            k5.ac(realm, (com.ecwid.android.common.storage.entity.RealmEntity14) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class)) {
            // RealmEntity15 uses y.bc here, the same call the collection overload makes for its
            // first element.
            y.bc(realm, (com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class)) {
            o3.ac(realm, (com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class)) {
            q3.ac(realm, (com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class)) {
            // RealmEntity18 uses w0.pc for a single insertOrUpdate.
            w0.pc(realm, (com.ecwid.android.feature.customers.storage.entity.RealmEntity18) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class)) {
            f0.ac(realm, (com.ecwid.android.feature.coupons.storage.entity.RealmEntity19) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class)) {
            c3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity20) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class)) {
            s3.cc(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity21) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class)) {
            g3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity22) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class)) {
            p4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity23) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class)) {
            t4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity24) obj, cache);
        } else if (clazz.equals(ProductRealmEntity.class)) {
            m3.ac(realm, (ProductRealmEntity) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class)) {
            y2.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity26) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class)) {
            r4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity27) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class)) {
            a3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity28) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class)) {
            i3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity29) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class)) {
            i6.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity30) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class)) {
            e3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity31) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class)) {
            k3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity32) obj, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class)) {
            s0.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity33) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class)) {
            w.ac(realm, (com.ecwid.android.feature.discounts.storage.entity.RealmEntity34) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class)) {
            c6.ac(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class)) {
            e6.bc(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class)) {
            a6.ac(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class)) {
            g_2.ac(realm, (com.ecwid.android.feature.taxes.storage.entity.RealmEntity38) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class)) {
            l1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class)) {
            f1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class)) {
            s.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class)) {
            w4.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class)) {
            c.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class)) {
            x1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class)) {
            b2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class)) {
            d2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class)) {
            y4.bc(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class)) {
            u.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class)) {
            s5.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class)) {
            r1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class)) {
            z1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class)) {
            h2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class)) {
            t1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class)) {
            f2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class)) {
            a.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class)) {
            n1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class)) {
            p1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class)) {
            h1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class)) {
            v1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class)) {
            q0.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class)) {
            j1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class)) {
            w2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class)) {
            c0.ac(realm, (com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class)) {
            a0.ac(realm, (com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class)) {
            j2.ac(realm, (com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class)) {
            l2.ac(realm, (com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class)) {
            c5.ac(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class)) {
            e5.bc(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class)) {
            a5.ac(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.store.storage.RealmEntity70.class)) {
            // RealmEntity70 uses u2.gc for a single insertOrUpdate.
            u2.gc(realm, (com.ecwid.android.feature.store.storage.RealmEntity70) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class)) {
            n2.ac(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class)) {
            d1.ac(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class)) {
            s2.ac(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class)) {
            y5.ac(realm, (com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class)) {
            o.ac(realm, (com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class)) {
            q.ac(realm, (com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class)) {
            // RealmProduct uses h5.jc for a single insertOrUpdate.
            h5.jc(realm, (com.ecwid.android.feature.catalog.storage.entity.RealmProduct) obj, cache);
        } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class)) {
            g6.bc(realm, (com.ecwid.android.feature.catalog.storage.entity.RealmCategory) obj, cache);
        } else {
            // Thrown before any per-class call, so an unknown object is not written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Handles a collection in two phases. The first element is dispatched alone through the
     * single-object call, which fixes the class; the rest of the iterator is then handed to that
     * class's batch call with the same cache. An empty collection does nothing, and a one-element
     * collection never reaches the batch call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases, so the batch call continues after the first element
        // instead of starting over. A fresh iterator in the second phase would process the first
        // element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object stays null for an empty collection, and in that case it is never read.
        RealmModel object = null;
        // The cache is sized to the collection and shared by both phases, so the first element's
        // entry is visible to the batch call. An empty collection gives a capacity of 0, which
        // HashMap accepts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // clazz stays null only when the collection is empty. The second phase then finds
        // iterator.hasNext() false, so the null is never compared.
        Class clazz = null;

        // This phase runs only when the collection has at least one element.
        if (iterator.hasNext()) {
            object = iterator.next();
            // Only the first element is classified. Its class, or its superclass if it is a proxy,
            // decides the handling of the whole collection.
            clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

            // This chain repeats the single-object insertOrUpdate dispatch inline and calls the
            // same ac-style methods; it does not go through that overload.
            if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class)) {
                q5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity1) object, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class)) {
                m5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity2) object, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class)) {
                u3.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity3) object, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class)) {
                k6.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity4) object, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class)) {
                y3.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity5) object, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class)) {
                e_2.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity6) object, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class)) {
                w5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity7) object, cache);
            } else if (clazz.equals(ProfileRealmEntity.class)) {
                w3.ac(realm, (ProfileRealmEntity) object, cache);
            } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
                o0.ac(realm, (FormatsAndUnitsRealmEntity) object, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class)) {
                o5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity10) object, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class)) {
                l_2.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity11) object, cache);
            } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
                k0.ac(realm, (FeatureTogglesRealmEntity) object, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class)) {
                u5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.RealmEntity13) object, cache);
            } else if (clazz.equals(com.ecwid.android.common.storage.entity.RealmEntity14.class)) {
                k5.ac(realm, (com.ecwid.android.common.storage.entity.RealmEntity14) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class)) {
                // RealmEntity15's first element goes to y.bc, matching the single-object overload.
                y.bc(realm, (com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class)) {
                o3.ac(realm, (com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class)) {
                q3.ac(realm, (com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class)) {
                // RealmEntity18's first element goes to w0.pc.
                w0.pc(realm, (com.ecwid.android.feature.customers.storage.entity.RealmEntity18) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class)) {
                f0.ac(realm, (com.ecwid.android.feature.coupons.storage.entity.RealmEntity19) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class)) {
                c3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity20) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class)) {
                s3.cc(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity21) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class)) {
                g3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity22) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class)) {
                p4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity23) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class)) {
                t4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity24) object, cache);
            } else if (clazz.equals(ProductRealmEntity.class)) {
                // For ProductRealmEntity the first element goes to m3.ac, and any remainder goes
                // to m3.bc in the second phase.
                m3.ac(realm, (ProductRealmEntity) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class)) {
                y2.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity26) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class)) {
                r4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity27) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class)) {
                a3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity28) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class)) {
                i3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity29) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class)) {
                i6.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity30) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class)) {
                e3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity31) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class)) {
                k3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity32) object, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class)) {
                s0.ac(realm, (com.ecwid.android.data.products.api.storage.entities.RealmEntity33) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class)) {
                w.ac(realm, (com.ecwid.android.feature.discounts.storage.entity.RealmEntity34) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class)) {
                c6.ac(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class)) {
                e6.bc(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class)) {
                a6.ac(realm, (com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class)) {
                g_2.ac(realm, (com.ecwid.android.feature.taxes.storage.entity.RealmEntity38) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class)) {
                l1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class)) {
                f1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class)) {
                s.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class)) {
                w4.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class)) {
                c.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class)) {
                x1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class)) {
                b2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class)) {
                d2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class)) {
                y4.bc(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class)) {
                u.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class)) {
                s5.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class)) {
                r1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class)) {
                z1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class)) {
                h2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class)) {
                t1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class)) {
                f2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class)) {
                a.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class)) {
                n1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class)) {
                p1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class)) {
                h1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class)) {
                v1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class)) {
                q0.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class)) {
                j1.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class)) {
                w2.ac(realm, (com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class)) {
                c0.ac(realm, (com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class)) {
                a0.ac(realm, (com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class)) {
                j2.ac(realm, (com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class)) {
                l2.ac(realm, (com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class)) {
                c5.ac(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class)) {
                e5.bc(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class)) {
                a5.ac(realm, (com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.store.storage.RealmEntity70.class)) {
                // RealmEntity70's first element goes to u2.gc.
                u2.gc(realm, (com.ecwid.android.feature.store.storage.RealmEntity70) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class)) {
                n2.ac(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class)) {
                d1.ac(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class)) {
                s2.ac(realm, (com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class)) {
                y5.ac(realm, (com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class)) {
                o.ac(realm, (com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class)) {
                q.ac(realm, (com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class)) {
                // RealmProduct's first element goes to h5.jc.
                h5.jc(realm, (com.ecwid.android.feature.catalog.storage.entity.RealmProduct) object, cache);
            } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class)) {
                g6.bc(realm, (com.ecwid.android.feature.catalog.storage.entity.RealmCategory) object, cache);
            } else {
                // An unknown first element throws here, before the second phase, so no element of
                // the collection is processed.
                throw getMissingProxyClassException(clazz);
            }
        }

        // Entered only when a second element exists. The class chosen from the first element
        // decides which batch method receives the whole remainder, and later elements are not
        // classified here. Example: three RealmEntity2 objects send the first to m5.ac and the
        // other two, through the iterator, to m5.bc.
        if (iterator.hasNext()) {
            // This chain must list the same classes as the first phase; a class present there but
            // missing here would be written once and then throw for the remainder.
            if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class)) {
                // The batch call receives the iterator itself, already past the first element,
                // together with the cache that already holds the first element's entry.
                q5.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class)) {
                m5.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class)) {
                u3.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class)) {
                k6.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class)) {
                y3.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class)) {
                e_2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class)) {
                w5.bc(realm, iterator, cache);
            } else if (clazz.equals(ProfileRealmEntity.class)) {
                w3.bc(realm, iterator, cache);
            } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
                o0.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class)) {
                o5.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class)) {
                l_2.bc(realm, iterator, cache);
            } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
                k0.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class)) {
                u5.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.common.storage.entity.RealmEntity14.class)) {
                k5.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class)) {
                // RealmEntity15's remainder goes to y.cc.
                y.cc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class)) {
                o3.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class)) {
                q3.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class)) {
                // RealmEntity18's remainder goes to w0.qc.
                w0.qc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class)) {
                f0.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class)) {
                c3.cc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class)) {
                s3.dc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class)) {
                g3.cc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class)) {
                p4.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class)) {
                t4.bc(realm, iterator, cache);
            } else if (clazz.equals(ProductRealmEntity.class)) {
                // ProductRealmEntity's remainder goes to m3.bc.
                m3.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class)) {
                y2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class)) {
                r4.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class)) {
                a3.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class)) {
                i3.cc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class)) {
                i6.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class)) {
                e3.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class)) {
                k3.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class)) {
                s0.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class)) {
                w.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class)) {
                c6.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class)) {
                e6.cc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class)) {
                a6.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class)) {
                g_2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class)) {
                l1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class)) {
                f1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class)) {
                s.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class)) {
                w4.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class)) {
                c.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class)) {
                x1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class)) {
                b2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class)) {
                d2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class)) {
                y4.cc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class)) {
                u.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class)) {
                s5.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class)) {
                r1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class)) {
                z1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class)) {
                h2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class)) {
                t1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class)) {
                f2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class)) {
                a.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class)) {
                n1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class)) {
                p1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class)) {
                h1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class)) {
                v1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class)) {
                q0.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class)) {
                j1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class)) {
                w2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class)) {
                c0.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class)) {
                a0.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class)) {
                j2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class)) {
                l2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class)) {
                c5.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class)) {
                e5.cc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class)) {
                a5.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.store.storage.RealmEntity70.class)) {
                // RealmEntity70's remainder goes to u2.hc.
                u2.hc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class)) {
                n2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class)) {
                d1.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class)) {
                s2.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class)) {
                y5.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class)) {
                o.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class)) {
                q.bc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class)) {
                // RealmProduct's remainder goes to h5.kc.
                h5.kc(realm, iterator, cache);
            } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class)) {
                // The last branch, for RealmCategory, which uses g6.cc for the remainder.
                g6.cc(realm, iterator, cache);
            } else {
                // The first phase already throws for any class it does not list, so this branch is
                // reached only if the two chains list different classes.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Returns a new object of the type paired with clazz. It fills the shared object context with
     * baseRealm, row, columnInfo, acceptDefaultValue and excludeFields, constructs the matching
     * type with its no-argument constructor, and clears the context before returning. Whatever
     * runs during construction sees this call's values in the context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a local, so the same object is both filled and
        // cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try begins before set, so the finally clears the context on every path, including
        // when set or checkClass throws.
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of another type
            // throws ClassCastException before any class is checked, and the finally still clears
            // the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked after the context is filled, so a rejected class still passes through the
            // clear in finally.
            checkClass(clazz);

            // Each branch constructs a different type and passes it through clazz.cast. That cast
            // throws ClassCastException unless the constructed type is assignable to clazz, so
            // each pairing below must stay matched to its class.
            if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity1.class)) {
                // Example: a request for RealmEntity1 matches the first branch, so new q5() is
                // created while the context holds this call's row, and it is returned typed as
                // RealmEntity1.
                return clazz.cast(new q5());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity2.class)) {
                return clazz.cast(new m5());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity3.class)) {
                return clazz.cast(new u3());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity4.class)) {
                return clazz.cast(new k6());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity5.class)) {
                return clazz.cast(new y3());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity6.class)) {
                return clazz.cast(new e_2());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity7.class)) {
                return clazz.cast(new w5());
            } else if (clazz.equals(ProfileRealmEntity.class)) {
                // ProfileRealmEntity is paired with w3, the same owner its other chains dispatch
                // to.
                return clazz.cast(new w3());
            } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
                return clazz.cast(new o0());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity10.class)) {
                return clazz.cast(new o5());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity11.class)) {
                return clazz.cast(new l_2());
            } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
                return clazz.cast(new k0());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.RealmEntity13.class)) {
                return clazz.cast(new u5());
            } else if (clazz.equals(com.ecwid.android.common.storage.entity.RealmEntity14.class)) {
                return clazz.cast(new k5());
            } else if (clazz.equals(com.ecwid.android.feature.dashboard.storage.entity.RealmEntity15.class)) {
                // RealmEntity15 is paired with y, the owner used in its other chains.
                return clazz.cast(new y());
            } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity16.class)) {
                return clazz.cast(new o3());
            } else if (clazz.equals(com.ecwid.android.feature.notifications.data.storage.entity.RealmEntity17.class)) {
                return clazz.cast(new q3());
            } else if (clazz.equals(com.ecwid.android.feature.customers.storage.entity.RealmEntity18.class)) {
                return clazz.cast(new w0());
            } else if (clazz.equals(com.ecwid.android.feature.coupons.storage.entity.RealmEntity19.class)) {
                return clazz.cast(new f0());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity20.class)) {
                return clazz.cast(new c3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity21.class)) {
                return clazz.cast(new s3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity22.class)) {
                return clazz.cast(new g3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity23.class)) {
                return clazz.cast(new p4());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity24.class)) {
                return clazz.cast(new t4());
            } else if (clazz.equals(ProductRealmEntity.class)) {
                // ProductRealmEntity is paired with m3, matching its other chains.
                return clazz.cast(new m3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity26.class)) {
                return clazz.cast(new y2());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity27.class)) {
                return clazz.cast(new r4());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity28.class)) {
                return clazz.cast(new a3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity29.class)) {
                return clazz.cast(new i3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity30.class)) {
                return clazz.cast(new i6());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity31.class)) {
                return clazz.cast(new e3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity32.class)) {
                return clazz.cast(new k3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.RealmEntity33.class)) {
                return clazz.cast(new s0());
            } else if (clazz.equals(com.ecwid.android.feature.discounts.storage.entity.RealmEntity34.class)) {
                return clazz.cast(new w());
            } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity35.class)) {
                return clazz.cast(new c6());
            } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity36.class)) {
                return clazz.cast(new e6());
            } else if (clazz.equals(com.ecwid.android.feature.shipping.data.storage.entity.RealmEntity37.class)) {
                return clazz.cast(new a6());
            } else if (clazz.equals(com.ecwid.android.feature.taxes.storage.entity.RealmEntity38.class)) {
                return clazz.cast(new g_2());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity39.class)) {
                return clazz.cast(new l1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity40.class)) {
                return clazz.cast(new f1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity41.class)) {
                return clazz.cast(new s());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity42.class)) {
                return clazz.cast(new w4());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity43.class)) {
                return clazz.cast(new c());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity44.class)) {
                return clazz.cast(new x1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity45.class)) {
                return clazz.cast(new b2());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity46.class)) {
                return clazz.cast(new d2());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity47.class)) {
                return clazz.cast(new y4());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity48.class)) {
                return clazz.cast(new u());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity49.class)) {
                return clazz.cast(new s5());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity50.class)) {
                return clazz.cast(new r1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity51.class)) {
                return clazz.cast(new z1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity52.class)) {
                return clazz.cast(new h2());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity53.class)) {
                return clazz.cast(new t1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity54.class)) {
                return clazz.cast(new f2());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity55.class)) {
                return clazz.cast(new a());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity56.class)) {
                return clazz.cast(new n1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity57.class)) {
                return clazz.cast(new p1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity58.class)) {
                return clazz.cast(new h1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.details.RealmEntity59.class)) {
                return clazz.cast(new v1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity60.class)) {
                return clazz.cast(new q0());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity61.class)) {
                return clazz.cast(new j1());
            } else if (clazz.equals(com.ecwid.android.feature.orders.data.storage.entity.RealmEntity62.class)) {
                return clazz.cast(new w2());
            } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity63.class)) {
                return clazz.cast(new c0());
            } else if (clazz.equals(com.ecwid.android.feature.payments.data.storage.entity.RealmEntity64.class)) {
                return clazz.cast(new a0());
            } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity65.class)) {
                return clazz.cast(new j2());
            } else if (clazz.equals(com.ecwid.android.feature.reports.data.storage.entity.RealmEntity66.class)) {
                return clazz.cast(new l2());
            } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity67.class)) {
                return clazz.cast(new c5());
            } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity68.class)) {
                return clazz.cast(new e5());
            } else if (clazz.equals(com.ecwid.android.feature.staff.data.storage.entity.RealmEntity69.class)) {
                return clazz.cast(new a5());
            } else if (clazz.equals(com.ecwid.android.feature.store.storage.RealmEntity70.class)) {
                // RealmEntity70 is paired with u2.
                return clazz.cast(new u2());
            } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity71.class)) {
                return clazz.cast(new n2());
            } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity72.class)) {
                return clazz.cast(new d1());
            } else if (clazz.equals(com.ecwid.android.feature.inventory.data.storage.entity.RealmEntity73.class)) {
                return clazz.cast(new s2());
            } else if (clazz.equals(com.ecwid.android.feature.reviews.data.storage.entity.RealmEntity74.class)) {
                return clazz.cast(new y5());
            } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity75.class)) {
                return clazz.cast(new o());
            } else if (clazz.equals(com.ecwid.android.feature.subscriptions.data.storage.entity.RealmEntity76.class)) {
                return clazz.cast(new q());
            } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmProduct.class)) {
                // RealmProduct is paired with h5.
                return clazz.cast(new h5());
            } else if (clazz.equals(com.ecwid.android.feature.catalog.storage.entity.RealmCategory.class)) {
                // RealmCategory is the last branch, reached after 77 failed comparisons.
                return clazz.cast(new g6());
            } else {
                // Thrown inside the try, so the finally still clears the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional, so values from this call never remain in
            // the context for its next use.
            objectContext.clear();
        }
    }

    /**
     * Always returns the constant true; the result does not depend on the model classes or on any
     * state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

/*
 * Dispatches every per-class operation for a fixed set of 68 model classes to the class this
 * mediator pairs with each model. Each override first resolves the concrete model class: it uses
 * the superclass when the instance is a RealmObjectProxy, takes the Class argument as given, or
 * always uses the superclass in createDetachedCopy. It then walks an if/else chain of exact Class
 * comparisons and calls the paired class. A class no branch matches gets the base class's
 * missing-proxy exception. The model set, the schema map and every chain must name the same
 * classes with the same pairings.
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
 * Package-private, so only code in io.realm can name this mediator directly. Each override below
 * depends on one fixed model-to-paired-class table that is spelled out again in every method, so a
 * pairing changed in one method and not the others sends the same model to different classes
 * depending on the operation.
 */
@RealmModule
class RealmUserModulesMediator extends RealmProxyMediator {

    /**
     * Fixed, read-only set of the 68 model classes this mediator serves. getModelClasses returns
     * this same instance on every call, so all callers share it. The unmodifiable wrapper makes
     * any add or remove on it throw UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // The initial capacity of 68 matches the number of adds below. HashMap rounds 68 up to a
        // 128-slot table whose resize threshold is 128 × 0.75 = 96, so all 68 entries fit without
        // a rehash while the set is filled.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(68);
        // Entry 1 of 68. A class listed here also needs a branch in every dispatch chain below and
        // an entry in getExpectedObjectSchemaInfoMap. Without them, calls for that class fall
        // through to the missing-proxy exception in whichever method lacks it.
        set.add(com.ecwid.android.o0.d.a.a.c.b.class);
        set.add(com.ecwid.android.o0.b0.a.b.b.a.class);
        // The simple name j_2 is shared by three listed classes in different packages: this one,
        // one in o0.d.a.a.c and one in accountsettings.storage.entity. The set stores Class
        // objects, so they remain three distinct entries.
        set.add(com.ecwid.android.data.products.api.storage.entities.j_2.class);
        set.add(com.ecwid.android.o0.d.a.a.c.m_2.class);
        set.add(com.ecwid.android.o0.d.a.a.c.e_2.class);
        // Many listed classes share the simple names a and b across packages. Only the fully
        // qualified name in each add tells them apart, so a line copied by simple name alone would
        // register the wrong class.
        set.add(com.ecwid.android.o0.v.a.a.b.b.class);
        set.add(com.ecwid.android.o0.a0.c.b.b.a.class);
        set.add(com.ecwid.android.m0.j.d.a.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.d.class);
        set.add(com.ecwid.android.o0.d.a.a.c.j_2.class);
        set.add(com.ecwid.android.o0.d.a.a.c.f_2.class);
        // The first model added through an imported simple name rather than a fully qualified one.
        // For dispatch it is an ordinary member of the set and needs the same branches and schema
        // entry as the others.
        set.add(FeatureTogglesRealmEntity.class);
        set.add(com.ecwid.android.o0.t.a.b.class);
        set.add(com.ecwid.android.o0.v.a.a.b.a.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.b.class);
        set.add(com.ecwid.android.o0.s.c.a.b.b.class);
        set.add(com.ecwid.android.o0.k.a.a.b.b.class);
        set.add(com.ecwid.android.o0.s.c.a.b.c.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.c.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.j_2.class);
        set.add(com.ecwid.android.o0.p.a.a.a.class);
        set.add(com.ecwid.android.o0.m.a.a.a.class);
        set.add(com.ecwid.android.o0.b0.a.b.b.d.class);
        set.add(com.ecwid.android.o0.r.a.a.c.a.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.k_2.class);
        set.add(com.ecwid.android.o0.d.a.a.c.p.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.c.class);
        set.add(com.ecwid.android.o0.q.b.a.a.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.i_2.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.f_2.class);
        set.add(com.ecwid.android.o0.d.a.a.c.o.class);
        set.add(com.ecwid.android.o0.x.e.a.b.c.class);
        set.add(com.ecwid.android.o0.d.a.a.c.i_2.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.h_2.class);
        set.add(com.ecwid.android.o0.d.a.a.c.d.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.b.class);
        set.add(com.ecwid.android.o0.o.a.a.n0.a.class);
        set.add(com.ecwid.android.o0.b0.a.b.b.b.class);
        // The second imported model, also referenced by its simple name. It is the 39th entry here
        // and the 39th test in each chain below.
        set.add(FormatsAndUnitsRealmEntity.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.e_2.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.m_2.class);
        set.add(com.ecwid.android.o0.d.a.a.c.c.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.g_2.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.d.class);
        set.add(com.ecwid.android.o0.d.a.a.c.g_2.class);
        set.add(com.ecwid.android.o0.k.a.a.b.a.class);
        set.add(com.ecwid.android.o0.j.a.a.a.class);
        set.add(com.ecwid.android.o0.d.a.a.c.n_2.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.e_2.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.a.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.i_2.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.a.class);
        set.add(com.ecwid.android.o0.x.e.a.b.a.class);
        set.add(com.ecwid.android.o0.d.a.a.c.h_2.class);
        set.add(com.ecwid.android.o0.x.e.a.b.b.class);
        set.add(ProfileRealmEntity.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.h_2.class);
        set.add(com.ecwid.android.o0.n.a.a.a.class);
        set.add(com.ecwid.android.data.products.api.storage.entities.g_2.class);
        set.add(com.ecwid.android.accountsettings.storage.entity.f_2.class);
        set.add(com.ecwid.android.o0.r.a.a.c.b.class);
        set.add(com.ecwid.android.o0.o.a.a.n0.b.class);
        // HashSet iteration follows hash buckets, not the order of these add calls. Anything that
        // walks getModelClasses sees an unspecified order, and nothing here relies on the listing
        // order.
        set.add(ProductRealmEntity.class);
        set.add(com.ecwid.android.o0.d.a.a.c.a.class);
        set.add(com.ecwid.android.o0.d.a.a.c.q.class);
        set.add(com.ecwid.android.o0.d.a.a.c.k_2.class);
        set.add(com.ecwid.android.o0.d.a.a.c.l_2.class);
        // Entry 68, the last. It is also the last test in every dispatch chain, so a call for this
        // class runs 67 failed equals comparisons before its own branch.
        set.add(com.ecwid.android.data.products.api.storage.entities.l_2.class);
        // Wrapping hides the backing HashSet. The local variable is not stored anywhere else, so
        // the contents cannot change after class initialisation.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Resolves the model class of realmObject, then passes realm, the object, the update flag and
     * the cache to the paired class, and returns that call's result cast back to E. The cache map
     * is forwarded as is, so whatever the called code records in it stays visible to the caller
     * and to later calls that reuse the same map.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmModel
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        // The ternary above makes a generated proxy resolve to the model class it extends, while a
        // plain instance keeps its own class. Each test uses Class.equals, so only an exact match
        // selects a branch. A non-proxy subclass of a listed model matches none and ends at the
        // exception.
        if (clazz.equals(com.ecwid.android.o0.d.a.a.c.b.class)) {
            // clazz.cast checks the returned object at run time. If it were not an instance of the
            // resolved model class, this line would throw ClassCastException rather than hand back
            // a wrongly typed object.
            return clazz.cast(s.Tb(realm, (com.ecwid.android.o0.d.a.a.c.b) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.a.class)) {
            // The paired class names here are not derived from the model names. For example, the
            // second listed model pairs with a6, so the table can only be read from these
            // branches.
            return clazz.cast(a6.Tb(realm, (com.ecwid.android.o0.b0.a.b.b.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.j_2.class)) {
            // The continuation line only wraps the argument list. The arguments and their order
            // are the same as in the one-line branches.
            return clazz.cast(p4.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.j_2) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.m_2.class)) {
            // o0.d.a.a.c.m_2 pairs with h2, while the data.products m_2 further down pairs with
            // i6. Comparing whole Class objects keeps them apart despite the shared simple name.
            return clazz.cast(h2.Tb(realm, (com.ecwid.android.o0.d.a.a.c.m_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.e_2.class)) {
            return clazz.cast(f1.Tb(realm, (com.ecwid.android.o0.d.a.a.c.e_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.b.class)) {
            return clazz.cast(q3.Tb(realm, (com.ecwid.android.o0.v.a.a.b.b) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.a0.c.b.b.a.class)) {
            return clazz.cast(y5.Tb(realm, (com.ecwid.android.o0.a0.c.b.b.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.m0.j.d.a.class)) {
            // The only listed class under com.ecwid.android.m0. The package does not affect
            // dispatch, which depends only on the Class object.
            return clazz.cast(k5.Tb(realm, (com.ecwid.android.m0.j.d.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.d.class)) {
            // This paired class is called through Ub here, not the Tb most branches use. Its names
            // across the eight dispatch methods are Ub, Vb, Wb, Yb, Zb, ac, bc and cc, against Tb,
            // Ub, Vb, Xb, Yb, Zb, ac and bc for most, so an edit must use this class's own names.
            return clazz.cast(c3.Ub(realm, (com.ecwid.android.data.products.api.storage.entities.d) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.j_2.class)) {
            return clazz.cast(z1.Tb(realm, (com.ecwid.android.o0.d.a.a.c.j_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.f_2.class)) {
            return clazz.cast(j1.Tb(realm, (com.ecwid.android.o0.d.a.a.c.f_2) realmObject, update, cache));
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            // Pairs with k0 in every method of this file, including new k0() in newInstance. The
            // model is matched by its imported simple name.
            return clazz.cast(k0.Tb(realm, (FeatureTogglesRealmEntity) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.t.a.b.class)) {
            // u2 is called through Zb here. In the later methods it uses ac, bc, dc, ec, fc, gc
            // and hc, a naming run unlike both common patterns, so its calls cannot be copied from
            // a neighbouring branch.
            return clazz.cast(u2.Zb(realm, (com.ecwid.android.o0.t.a.b) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.a.class)) {
            return clazz.cast(o3.Tb(realm, (com.ecwid.android.o0.v.a.a.b.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.b.class)) {
            return clazz.cast(y2.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.b) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.b.class)) {
            return clazz.cast(n2.Tb(realm, (com.ecwid.android.o0.s.c.a.b.b) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.b.class)) {
            // The unqualified q is the class q in io.realm, found without an import because it
            // shares this package. The listed model com.ecwid.android.o0.d.a.a.c.q pairs with s5
            // near the end of the chain.
            return clazz.cast(q.Tb(realm, (com.ecwid.android.o0.k.a.a.b.b) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.c.class)) {
            return clazz.cast(s2.Tb(realm, (com.ecwid.android.o0.s.c.a.b.c) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.c.class)) {
            return clazz.cast(u3.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.c) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.j_2.class)) {
            // accountsettings.storage.entity.j_2 pairs with k6, the third different paired class
            // for a model named j_2, after p4 and z1.
            return clazz.cast(k6.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.j_2) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.p.a.a.a.class)) {
            return clazz.cast(f0.Tb(realm, (com.ecwid.android.o0.p.a.a.a) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.m.a.a.a.class)) {
            return clazz.cast(w.Tb(realm, (com.ecwid.android.o0.m.a.a.a) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.d.class)) {
            // e6 follows the same shifted names as c3: Ub, Vb, Wb, Yb, Zb, ac, bc and cc. So do
            // y4, g3, e5, y and i3, making seven paired classes on that pattern.
            return clazz.cast(e6.Ub(realm, (com.ecwid.android.o0.b0.a.b.b.d) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.a.class)) {
            return clazz.cast(j2.Tb(realm, (com.ecwid.android.o0.r.a.a.c.a) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.k_2.class)) {
            return clazz.cast(r4.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.k_2) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.p.class)) {
            // The model o0.d.a.a.c.p is matched by its full name. Its paired class y4 is in the
            // shifted group, so its copy entry point is Ub.
            return clazz.cast(y4.Ub(realm, (com.ecwid.android.o0.d.a.a.c.p) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.c.class)) {
            return clazz.cast(a3.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.c) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.q.b.a.a.class)) {
            // w0 uses a third naming run: ic, jc, kc, mc, nc, oc, pc and qc across the eight
            // dispatch methods. Each of its calls must be checked against that list rather than
            // against the neighbouring branches.
            return clazz.cast(w0.ic(realm, (com.ecwid.android.o0.q.b.a.a) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.i_2.class)) {
            // s3 uses Vb here, then Wb, Xb, Zb, ac, bc, cc and dc in the later methods. Like u2
            // and w0, it fits neither common pattern.
            return clazz.cast(s3.Vb(realm, (com.ecwid.android.data.products.api.storage.entities.i_2) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.f_2.class)) {
            return clazz.cast(g3.Ub(realm, (com.ecwid.android.data.products.api.storage.entities.f_2) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.o.class)) {
            // The model o0.d.a.a.c.o pairs with w4. The unqualified o used further down is
            // io.realm.o, which pairs with o0.k.a.a.b.a, so the two must not be confused when
            // reading the chain.
            return clazz.cast(w4.Tb(realm, (com.ecwid.android.o0.d.a.a.c.o) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.c.class)) {
            return clazz.cast(e5.Ub(realm, (com.ecwid.android.o0.x.e.a.b.c) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.i_2.class)) {
            return clazz.cast(x1.Tb(realm, (com.ecwid.android.o0.d.a.a.c.i_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.h_2.class)) {
            return clazz.cast(k3.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.h_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.d.class)) {
            return clazz.cast(q0.Tb(realm, (com.ecwid.android.o0.d.a.a.c.d) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.b.class)) {
            // The unqualified l_2 resolves to io.realm.l_2 because the only type imports are the
            // four entity classes at the top. It pairs with accountsettings.storage.entity.b. The
            // listed models named l_2 pair with d2 and t4.
            return clazz.cast(l_2.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.b) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.a.class)) {
            return clazz.cast(a0.Tb(realm, (com.ecwid.android.o0.o.a.a.n0.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.b.class)) {
            return clazz.cast(c6.Tb(realm, (com.ecwid.android.o0.b0.a.b.b.b) realmObject, update, cache));
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            // FormatsAndUnitsRealmEntity is the 39th test, so copying one runs 38 failed
            // comparisons first. All 68 classes are distinct, so position changes only that cost,
            // never which branch is chosen.
            return clazz.cast(o0.Tb(realm, (FormatsAndUnitsRealmEntity) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.e_2.class)) {
            return clazz.cast(m5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.e_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.m_2.class)) {
            return clazz.cast(i6.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.m_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.c.class)) {
            return clazz.cast(u.Tb(realm, (com.ecwid.android.o0.d.a.a.c.c) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.g_2.class)) {
            return clazz.cast(q5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.g_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.d.class)) {
            return clazz.cast(y3.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.d) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.g_2.class)) {
            return clazz.cast(l1.Tb(realm, (com.ecwid.android.o0.d.a.a.c.g_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.a.class)) {
            return clazz.cast(o.Tb(realm, (com.ecwid.android.o0.k.a.a.b.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.j.a.a.a.class)) {
            // The unqualified g_2 is io.realm.g_2, paired with o0.j.a.a.a. The three listed models
            // named g_2 pair with l1, q5 and i3 instead.
            return clazz.cast(g_2.Tb(realm, (com.ecwid.android.o0.j.a.a.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.n_2.class)) {
            return clazz.cast(w2.Tb(realm, (com.ecwid.android.o0.d.a.a.c.n_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.e_2.class)) {
            return clazz.cast(e3.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.e_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.a.class)) {
            return clazz.cast(s0.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.i_2.class)) {
            return clazz.cast(w5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.i_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.a.class)) {
            // The unqualified e_2 is io.realm.e_2, paired with accountsettings.storage.entity.a.
            // The three listed models named e_2 pair with f1, m5 and e3.
            return clazz.cast(e_2.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.a) realmObject, update,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.a.class)) {
            return clazz.cast(a5.Tb(realm, (com.ecwid.android.o0.x.e.a.b.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.h_2.class)) {
            return clazz.cast(r1.Tb(realm, (com.ecwid.android.o0.d.a.a.c.h_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.b.class)) {
            return clazz.cast(c5.Tb(realm, (com.ecwid.android.o0.x.e.a.b.b) realmObject, update, cache));
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            // ProfileRealmEntity is the 56th test. Its paired class w3 uses the common names Tb
            // through bc in every method.
            return clazz.cast(w3.Tb(realm, (ProfileRealmEntity) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.h_2.class)) {
            return clazz.cast(u5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.h_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.n.a.a.a.class)) {
            return clazz.cast(y.Ub(realm, (com.ecwid.android.o0.n.a.a.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.g_2.class)) {
            return clazz.cast(i3.Ub(realm, (com.ecwid.android.data.products.api.storage.entities.g_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.f_2.class)) {
            return clazz.cast(o5.Tb(realm, (com.ecwid.android.accountsettings.storage.entity.f_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.b.class)) {
            return clazz.cast(l2.Tb(realm, (com.ecwid.android.o0.r.a.a.c.b) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.b.class)) {
            return clazz.cast(c0.Tb(realm, (com.ecwid.android.o0.o.a.a.n0.b) realmObject, update, cache));
        } else if (clazz.equals(ProductRealmEntity.class)) {
            // ProductRealmEntity is test 63 of 68, so each copy of a product runs 62 failed equals
            // calls before its branch. Position affects only that count, not which paired class is
            // chosen.
            return clazz.cast(m3.Tb(realm, (ProductRealmEntity) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.a.class)) {
            // The unqualified c is io.realm.c, paired with o0.d.a.a.c.a. The listed models whose
            // simple name is c pair with u, u3, a3, s2 and e5.
            return clazz.cast(c.Tb(realm, (com.ecwid.android.o0.d.a.a.c.a) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.q.class)) {
            return clazz.cast(s5.Tb(realm, (com.ecwid.android.o0.d.a.a.c.q) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.k_2.class)) {
            return clazz.cast(b2.Tb(realm, (com.ecwid.android.o0.d.a.a.c.k_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.l_2.class)) {
            return clazz.cast(d2.Tb(realm, (com.ecwid.android.o0.d.a.a.c.l_2) realmObject, update, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.l_2.class)) {
            // The last of the 68 tests. A resolved class that reaches past this branch is not in
            // the model set.
            return clazz.cast(t4.Tb(realm, (com.ecwid.android.data.products.api.storage.entities.l_2) realmObject, update,
                    cache));
        } else {
            // Reached only when the resolved class fails all 68 tests. Nothing has been written or
            // copied at this point, and the exception built by the base class for that class is
            // thrown to the caller.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the ColumnInfo for one model class by passing schemaInfo to its paired class. The
     * argument is a Class, not an instance, so there is no proxy-to-superclass step. Passing a
     * proxy's own class instead of the model class matches no branch.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base class's check runs before any comparison. For input it rejects, the caller sees
        // that check's failure rather than a NullPointerException from clazz.equals or the
        // missing-proxy exception below.
        RealmProxyMediator.checkClass(clazz);

        // Same 68 models and pairings as copyOrUpdate. Only the called name differs, Ub for most
        // paired classes, and the same schemaInfo object goes to whichever branch matches.
        if (clazz.equals(com.ecwid.android.o0.d.a.a.c.b.class)) {
            return s.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.a.class)) {
            return a6.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.j_2.class)) {
            return p4.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.m_2.class)) {
            return h2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.e_2.class)) {
            return f1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.b.class)) {
            return q3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.a0.c.b.b.a.class)) {
            return y5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.m0.j.d.a.class)) {
            return k5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.d.class)) {
            // Vb rather than Ub, because c3 follows the shifted naming.
            return c3.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.j_2.class)) {
            return z1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.f_2.class)) {
            return j1.Ub(schemaInfo);
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            return k0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.t.a.b.class)) {
            // u2 is reached through ac for column info, in line with its own naming run.
            return u2.ac(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.a.class)) {
            return o3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.b.class)) {
            return y2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.b.class)) {
            return n2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.b.class)) {
            return q.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.c.class)) {
            return s2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.c.class)) {
            return u3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.j_2.class)) {
            return k6.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.p.a.a.a.class)) {
            return f0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.m.a.a.a.class)) {
            return w.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.d.class)) {
            return e6.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.a.class)) {
            return j2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.k_2.class)) {
            return r4.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.p.class)) {
            return y4.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.c.class)) {
            return a3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.q.b.a.a.class)) {
            // w0's column-info entry is jc, following its ic-to-qc run.
            return w0.jc(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.i_2.class)) {
            // s3's column-info entry is Wb, one letter after its copy entry Vb.
            return s3.Wb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.f_2.class)) {
            return g3.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.o.class)) {
            return w4.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.c.class)) {
            return e5.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.i_2.class)) {
            return x1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.h_2.class)) {
            return k3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.d.class)) {
            return q0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.b.class)) {
            return l_2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.a.class)) {
            return a0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.b.class)) {
            return c6.Ub(schemaInfo);
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            return o0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.e_2.class)) {
            return m5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.m_2.class)) {
            return i6.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.c.class)) {
            return u.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.g_2.class)) {
            return q5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.d.class)) {
            return y3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.g_2.class)) {
            return l1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.a.class)) {
            return o.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.j.a.a.a.class)) {
            // The unqualified g_2 again means io.realm.g_2, not one of the three listed models
            // named g_2.
            return g_2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.n_2.class)) {
            return w2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.e_2.class)) {
            return e3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.a.class)) {
            return s0.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.i_2.class)) {
            return w5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.a.class)) {
            return e_2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.a.class)) {
            return a5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.h_2.class)) {
            return r1.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.b.class)) {
            return c5.Ub(schemaInfo);
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            return w3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.h_2.class)) {
            return u5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.n.a.a.a.class)) {
            return y.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.g_2.class)) {
            return i3.Vb(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.f_2.class)) {
            return o5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.b.class)) {
            return l2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.b.class)) {
            return c0.Ub(schemaInfo);
        } else if (clazz.equals(ProductRealmEntity.class)) {
            return m3.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.a.class)) {
            // The unqualified c is io.realm.c, the class paired with o0.d.a.a.c.a, and not a
            // model.
            return c.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.q.class)) {
            return s5.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.k_2.class)) {
            return b2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.l_2.class)) {
            return d2.Ub(schemaInfo);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.l_2.class)) {
            // The last test. An unlisted class gets no column info and goes to the exception
            // below.
            return t4.Ub(schemaInfo);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a detached copy of a managed object by calling the paired class with the object, the
     * literal 0, maxDepth and the cache. The cache map, whose values are
     * RealmObjectProxy.CacheData, is forwarded unchanged, so entries added during one call stay in
     * the caller's map.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmModel
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The resolution above takes getSuperclass() without the instanceof test used in
        // copyOrUpdate, so the argument must be a generated proxy. A plain model instance resolves
        // to its own superclass, which matches no branch unless that superclass is itself listed.
        if (clazz.equals(com.ecwid.android.o0.d.a.a.c.b.class)) {
            // Every branch passes the literal 0 between the object and maxDepth. Every top-level
            // call made from here gives the paired class the same second argument, whatever
            // maxDepth is.
            return clazz.cast(s.Vb((com.ecwid.android.o0.d.a.a.c.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.a.class)) {
            return clazz.cast(a6.Vb((com.ecwid.android.o0.b0.a.b.b.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.j_2.class)) {
            return clazz.cast(p4.Vb((com.ecwid.android.data.products.api.storage.entities.j_2) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.m_2.class)) {
            return clazz.cast(h2.Vb((com.ecwid.android.o0.d.a.a.c.m_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.e_2.class)) {
            return clazz.cast(f1.Vb((com.ecwid.android.o0.d.a.a.c.e_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.b.class)) {
            return clazz.cast(q3.Vb((com.ecwid.android.o0.v.a.a.b.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.a0.c.b.b.a.class)) {
            return clazz.cast(y5.Vb((com.ecwid.android.o0.a0.c.b.b.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.m0.j.d.a.class)) {
            return clazz.cast(k5.Vb((com.ecwid.android.m0.j.d.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.d.class)) {
            // c3 is reached through Wb for detached copies, following its shifted names.
            return clazz.cast(c3.Wb((com.ecwid.android.data.products.api.storage.entities.d) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.j_2.class)) {
            return clazz.cast(z1.Vb((com.ecwid.android.o0.d.a.a.c.j_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.f_2.class)) {
            return clazz.cast(j1.Vb((com.ecwid.android.o0.d.a.a.c.f_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            return clazz.cast(k0.Vb((FeatureTogglesRealmEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.t.a.b.class)) {
            // u2's detached-copy entry is bc.
            return clazz.cast(u2.bc((com.ecwid.android.o0.t.a.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.a.class)) {
            return clazz.cast(o3.Vb((com.ecwid.android.o0.v.a.a.b.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.b.class)) {
            return clazz.cast(y2.Vb((com.ecwid.android.data.products.api.storage.entities.b) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.b.class)) {
            return clazz.cast(n2.Vb((com.ecwid.android.o0.s.c.a.b.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.b.class)) {
            return clazz.cast(q.Vb((com.ecwid.android.o0.k.a.a.b.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.c.class)) {
            return clazz.cast(s2.Vb((com.ecwid.android.o0.s.c.a.b.c) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.c.class)) {
            return clazz.cast(u3.Vb((com.ecwid.android.accountsettings.storage.entity.c) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.j_2.class)) {
            return clazz.cast(k6.Vb((com.ecwid.android.accountsettings.storage.entity.j_2) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.p.a.a.a.class)) {
            return clazz.cast(f0.Vb((com.ecwid.android.o0.p.a.a.a) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.m.a.a.a.class)) {
            return clazz.cast(w.Vb((com.ecwid.android.o0.m.a.a.a) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.d.class)) {
            return clazz.cast(e6.Wb((com.ecwid.android.o0.b0.a.b.b.d) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.a.class)) {
            return clazz.cast(j2.Vb((com.ecwid.android.o0.r.a.a.c.a) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.k_2.class)) {
            return clazz.cast(r4.Vb((com.ecwid.android.data.products.api.storage.entities.k_2) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.p.class)) {
            return clazz.cast(y4.Wb((com.ecwid.android.o0.d.a.a.c.p) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.c.class)) {
            return clazz.cast(a3.Vb((com.ecwid.android.data.products.api.storage.entities.c) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.q.b.a.a.class)) {
            // w0's detached-copy entry is kc.
            return clazz.cast(w0.kc((com.ecwid.android.o0.q.b.a.a) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.i_2.class)) {
            // s3's detached-copy entry is Xb.
            return clazz.cast(s3.Xb((com.ecwid.android.data.products.api.storage.entities.i_2) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.f_2.class)) {
            return clazz.cast(g3.Wb((com.ecwid.android.data.products.api.storage.entities.f_2) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.o.class)) {
            return clazz.cast(w4.Vb((com.ecwid.android.o0.d.a.a.c.o) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.c.class)) {
            return clazz.cast(e5.Wb((com.ecwid.android.o0.x.e.a.b.c) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.i_2.class)) {
            return clazz.cast(x1.Vb((com.ecwid.android.o0.d.a.a.c.i_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.h_2.class)) {
            return clazz.cast(k3.Vb((com.ecwid.android.data.products.api.storage.entities.h_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.d.class)) {
            return clazz.cast(q0.Vb((com.ecwid.android.o0.d.a.a.c.d) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.b.class)) {
            return clazz.cast(l_2.Vb((com.ecwid.android.accountsettings.storage.entity.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.a.class)) {
            return clazz.cast(a0.Vb((com.ecwid.android.o0.o.a.a.n0.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.b.class)) {
            return clazz.cast(c6.Vb((com.ecwid.android.o0.b0.a.b.b.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            return clazz.cast(o0.Vb((FormatsAndUnitsRealmEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.e_2.class)) {
            return clazz.cast(m5.Vb((com.ecwid.android.accountsettings.storage.entity.e_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.m_2.class)) {
            return clazz.cast(i6.Vb((com.ecwid.android.data.products.api.storage.entities.m_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.c.class)) {
            return clazz.cast(u.Vb((com.ecwid.android.o0.d.a.a.c.c) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.g_2.class)) {
            return clazz.cast(q5.Vb((com.ecwid.android.accountsettings.storage.entity.g_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.d.class)) {
            return clazz.cast(y3.Vb((com.ecwid.android.accountsettings.storage.entity.d) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.g_2.class)) {
            return clazz.cast(l1.Vb((com.ecwid.android.o0.d.a.a.c.g_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.a.class)) {
            return clazz.cast(o.Vb((com.ecwid.android.o0.k.a.a.b.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.j.a.a.a.class)) {
            return clazz.cast(g_2.Vb((com.ecwid.android.o0.j.a.a.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.n_2.class)) {
            return clazz.cast(w2.Vb((com.ecwid.android.o0.d.a.a.c.n_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.e_2.class)) {
            return clazz.cast(e3.Vb((com.ecwid.android.data.products.api.storage.entities.e_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.a.class)) {
            return clazz.cast(s0.Vb((com.ecwid.android.data.products.api.storage.entities.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.i_2.class)) {
            return clazz.cast(w5.Vb((com.ecwid.android.accountsettings.storage.entity.i_2) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.a.class)) {
            return clazz.cast(e_2.Vb((com.ecwid.android.accountsettings.storage.entity.a) realmObject, 0, maxDepth,
                    cache));
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.a.class)) {
            return clazz.cast(a5.Vb((com.ecwid.android.o0.x.e.a.b.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.h_2.class)) {
            return clazz.cast(r1.Vb((com.ecwid.android.o0.d.a.a.c.h_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.b.class)) {
            return clazz.cast(c5.Vb((com.ecwid.android.o0.x.e.a.b.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            // ProfileRealmEntity pairs with w3 here as in every other method, through w3's Vb.
            return clazz.cast(w3.Vb((ProfileRealmEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.h_2.class)) {
            return clazz.cast(u5.Vb((com.ecwid.android.accountsettings.storage.entity.h_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.n.a.a.a.class)) {
            return clazz.cast(y.Wb((com.ecwid.android.o0.n.a.a.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.g_2.class)) {
            return clazz.cast(i3.Wb((com.ecwid.android.data.products.api.storage.entities.g_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.f_2.class)) {
            return clazz.cast(o5.Vb((com.ecwid.android.accountsettings.storage.entity.f_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.b.class)) {
            return clazz.cast(l2.Vb((com.ecwid.android.o0.r.a.a.c.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.b.class)) {
            return clazz.cast(c0.Vb((com.ecwid.android.o0.o.a.a.n0.b) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductRealmEntity.class)) {
            return clazz.cast(m3.Vb((ProductRealmEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.a.class)) {
            return clazz.cast(c.Vb((com.ecwid.android.o0.d.a.a.c.a) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.q.class)) {
            return clazz.cast(s5.Vb((com.ecwid.android.o0.d.a.a.c.q) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.k_2.class)) {
            return clazz.cast(b2.Vb((com.ecwid.android.o0.d.a.a.c.k_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.l_2.class)) {
            return clazz.cast(d2.Vb((com.ecwid.android.o0.d.a.a.c.l_2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.l_2.class)) {
            return clazz.cast(t4.Vb((com.ecwid.android.data.products.api.storage.entities.l_2) realmObject, 0, maxDepth,
                    cache));
        } else {
            // Also where a non-proxy argument ends up when its superclass is not one of the 68
            // listed classes.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new map on each call, pairing each model class with the OsObjectSchemaInfo its
     * paired class returns. The caller gets a mutable HashMap of its own. Its key set and
     * modelClasses are written out separately here and are not checked against each other.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the model set: 68 rounds up to a 128-slot table with a threshold of 96,
        // above the 68 entries put here, so no rehash occurs while filling.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(68);
        // Keys must be the same classes as in modelClasses. A second put with an existing key
        // would silently replace the earlier value; each class appears once below.
        infoMap.put(com.ecwid.android.o0.d.a.a.c.b.class, s.Xb());
        infoMap.put(com.ecwid.android.o0.b0.a.b.b.a.class, a6.Xb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.j_2.class, p4.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.m_2.class, h2.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.e_2.class, f1.Xb());
        infoMap.put(com.ecwid.android.o0.v.a.a.b.b.class, q3.Xb());
        infoMap.put(com.ecwid.android.o0.a0.c.b.b.a.class, y5.Xb());
        infoMap.put(com.ecwid.android.m0.j.d.a.class, k5.Xb());
        // c3's schema entry is Yb, where most paired classes use Xb.
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.d.class, c3.Yb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.j_2.class, z1.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.f_2.class, j1.Xb());
        infoMap.put(FeatureTogglesRealmEntity.class, k0.Xb());
        // u2's schema entry is dc.
        infoMap.put(com.ecwid.android.o0.t.a.b.class, u2.dc());
        infoMap.put(com.ecwid.android.o0.v.a.a.b.a.class, o3.Xb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.b.class, y2.Xb());
        infoMap.put(com.ecwid.android.o0.s.c.a.b.b.class, n2.Xb());
        infoMap.put(com.ecwid.android.o0.k.a.a.b.b.class, q.Xb());
        infoMap.put(com.ecwid.android.o0.s.c.a.b.c.class, s2.Xb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.c.class, u3.Xb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.j_2.class, k6.Xb());
        infoMap.put(com.ecwid.android.o0.p.a.a.a.class, f0.Xb());
        infoMap.put(com.ecwid.android.o0.m.a.a.a.class, w.Xb());
        infoMap.put(com.ecwid.android.o0.b0.a.b.b.d.class, e6.Yb());
        infoMap.put(com.ecwid.android.o0.r.a.a.c.a.class, j2.Xb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.k_2.class, r4.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.p.class, y4.Yb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.c.class, a3.Xb());
        // w0's schema entry is mc.
        infoMap.put(com.ecwid.android.o0.q.b.a.a.class, w0.mc());
        // s3's schema entry is Zb.
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.i_2.class, s3.Zb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.f_2.class, g3.Yb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.o.class, w4.Xb());
        infoMap.put(com.ecwid.android.o0.x.e.a.b.c.class, e5.Yb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.i_2.class, x1.Xb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.h_2.class, k3.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.d.class, q0.Xb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.b.class, l_2.Xb());
        infoMap.put(com.ecwid.android.o0.o.a.a.n0.a.class, a0.Xb());
        infoMap.put(com.ecwid.android.o0.b0.a.b.b.b.class, c6.Xb());
        infoMap.put(FormatsAndUnitsRealmEntity.class, o0.Xb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.e_2.class, m5.Xb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.m_2.class, i6.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.c.class, u.Xb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.g_2.class, q5.Xb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.d.class, y3.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.g_2.class, l1.Xb());
        infoMap.put(com.ecwid.android.o0.k.a.a.b.a.class, o.Xb());
        infoMap.put(com.ecwid.android.o0.j.a.a.a.class, g_2.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.n_2.class, w2.Xb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.e_2.class, e3.Xb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.a.class, s0.Xb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.i_2.class, w5.Xb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.a.class, e_2.Xb());
        infoMap.put(com.ecwid.android.o0.x.e.a.b.a.class, a5.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.h_2.class, r1.Xb());
        infoMap.put(com.ecwid.android.o0.x.e.a.b.b.class, c5.Xb());
        infoMap.put(ProfileRealmEntity.class, w3.Xb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.h_2.class, u5.Xb());
        infoMap.put(com.ecwid.android.o0.n.a.a.a.class, y.Yb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.g_2.class, i3.Yb());
        infoMap.put(com.ecwid.android.accountsettings.storage.entity.f_2.class, o5.Xb());
        infoMap.put(com.ecwid.android.o0.r.a.a.c.b.class, l2.Xb());
        infoMap.put(com.ecwid.android.o0.o.a.a.n0.b.class, c0.Xb());
        // ProductRealmEntity maps to m3's schema info. The same pairing appears in every other
        // method.
        infoMap.put(ProductRealmEntity.class, m3.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.a.class, c.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.q.class, s5.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.k_2.class, b2.Xb());
        infoMap.put(com.ecwid.android.o0.d.a.a.c.l_2.class, d2.Xb());
        infoMap.put(com.ecwid.android.data.products.api.storage.entities.l_2.class, t4.Xb());
        // Returned without checks. HashMap accepts null values, so a paired class returning null
        // would be stored as a null entry rather than rejected here.
        return infoMap;
    }

    /**
     * Returns the shared unmodifiable set built at class load, not a copy, so repeated calls
     * return the identical instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Returns the name string supplied by the paired class. Like createColumnInfo it takes a
     * Class, so a proxy's own class matches nothing.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same base-class check as in createColumnInfo and newInstance, run before any comparison.
        RealmProxyMediator.checkClass(clazz);

        // The string comes from the paired class, not from clazz. Class.getSimpleName would give
        // "j_2" for three different listed models, and likewise for other repeated simple names.
        if (clazz.equals(com.ecwid.android.o0.d.a.a.c.b.class)) {
            return s.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.a.class)) {
            return a6.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.j_2.class)) {
            return p4.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.m_2.class)) {
            return h2.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.e_2.class)) {
            return f1.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.b.class)) {
            return q3.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.a0.c.b.b.a.class)) {
            return y5.Yb();
        } else if (clazz.equals(com.ecwid.android.m0.j.d.a.class)) {
            return k5.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.d.class)) {
            // c3's name entry is Zb.
            return c3.Zb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.j_2.class)) {
            return z1.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.f_2.class)) {
            return j1.Yb();
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            return k0.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.t.a.b.class)) {
            // u2's name entry is ec.
            return u2.ec();
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.a.class)) {
            return o3.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.b.class)) {
            return y2.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.b.class)) {
            return n2.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.b.class)) {
            return q.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.c.class)) {
            return s2.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.c.class)) {
            return u3.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.j_2.class)) {
            return k6.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.p.a.a.a.class)) {
            return f0.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.m.a.a.a.class)) {
            return w.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.d.class)) {
            return e6.Zb();
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.a.class)) {
            return j2.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.k_2.class)) {
            return r4.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.p.class)) {
            return y4.Zb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.c.class)) {
            return a3.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.q.b.a.a.class)) {
            // w0's name entry is nc.
            return w0.nc();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.i_2.class)) {
            // s3's name entry is ac.
            return s3.ac();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.f_2.class)) {
            return g3.Zb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.o.class)) {
            return w4.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.c.class)) {
            return e5.Zb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.i_2.class)) {
            return x1.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.h_2.class)) {
            return k3.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.d.class)) {
            return q0.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.b.class)) {
            return l_2.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.a.class)) {
            return a0.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.b.class)) {
            return c6.Yb();
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            return o0.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.e_2.class)) {
            return m5.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.m_2.class)) {
            return i6.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.c.class)) {
            return u.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.g_2.class)) {
            return q5.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.d.class)) {
            return y3.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.g_2.class)) {
            return l1.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.a.class)) {
            return o.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.j.a.a.a.class)) {
            return g_2.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.n_2.class)) {
            return w2.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.e_2.class)) {
            return e3.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.a.class)) {
            return s0.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.i_2.class)) {
            return w5.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.a.class)) {
            return e_2.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.a.class)) {
            return a5.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.h_2.class)) {
            return r1.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.b.class)) {
            return c5.Yb();
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            return w3.Yb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.h_2.class)) {
            return u5.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.n.a.a.a.class)) {
            return y.Zb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.g_2.class)) {
            return i3.Zb();
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.f_2.class)) {
            return o5.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.b.class)) {
            return l2.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.b.class)) {
            return c0.Yb();
        } else if (clazz.equals(ProductRealmEntity.class)) {
            return m3.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.a.class)) {
            return c.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.q.class)) {
            return s5.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.k_2.class)) {
            return b2.Yb();
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.l_2.class)) {
            return d2.Yb();
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.l_2.class)) {
            return t4.Yb();
        } else {
            // No name exists for an unlisted class, so the missing-proxy exception is thrown
            // instead of a default string.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into realm through its paired class, without the update flag that
     * copyOrUpdate carries. The proxy test on the object matters here: without it, a generated
     * proxy's own class would match no branch. The Map of Long values is forwarded so the called
     * code and later calls reusing it share entries.
     */
    @Override
    public void insert(Realm realm, RealmModel realmObject, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmModel
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        // Dispatch mirrors copyOrUpdate but calls the insert entry point, Zb for most paired
        // classes, and returns nothing.
        if (clazz.equals(com.ecwid.android.o0.d.a.a.c.b.class)) {
            s.Zb(realm, (com.ecwid.android.o0.d.a.a.c.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.a.class)) {
            a6.Zb(realm, (com.ecwid.android.o0.b0.a.b.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.j_2.class)) {
            p4.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.j_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.m_2.class)) {
            h2.Zb(realm, (com.ecwid.android.o0.d.a.a.c.m_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.e_2.class)) {
            f1.Zb(realm, (com.ecwid.android.o0.d.a.a.c.e_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.b.class)) {
            q3.Zb(realm, (com.ecwid.android.o0.v.a.a.b.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.a0.c.b.b.a.class)) {
            y5.Zb(realm, (com.ecwid.android.o0.a0.c.b.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.m0.j.d.a.class)) {
            k5.Zb(realm, (com.ecwid.android.m0.j.d.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.d.class)) {
            // c3 inserts through ac, one letter after the common Zb.
            c3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.d) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.j_2.class)) {
            z1.Zb(realm, (com.ecwid.android.o0.d.a.a.c.j_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.f_2.class)) {
            j1.Zb(realm, (com.ecwid.android.o0.d.a.a.c.f_2) realmObject, cache);
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            k0.Zb(realm, (FeatureTogglesRealmEntity) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.t.a.b.class)) {
            // u2 inserts through fc.
            u2.fc(realm, (com.ecwid.android.o0.t.a.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.a.class)) {
            o3.Zb(realm, (com.ecwid.android.o0.v.a.a.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.b.class)) {
            y2.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.b.class)) {
            n2.Zb(realm, (com.ecwid.android.o0.s.c.a.b.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.b.class)) {
            q.Zb(realm, (com.ecwid.android.o0.k.a.a.b.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.c.class)) {
            s2.Zb(realm, (com.ecwid.android.o0.s.c.a.b.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.c.class)) {
            u3.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.j_2.class)) {
            k6.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.j_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.p.a.a.a.class)) {
            f0.Zb(realm, (com.ecwid.android.o0.p.a.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.m.a.a.a.class)) {
            w.Zb(realm, (com.ecwid.android.o0.m.a.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.d.class)) {
            e6.ac(realm, (com.ecwid.android.o0.b0.a.b.b.d) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.a.class)) {
            j2.Zb(realm, (com.ecwid.android.o0.r.a.a.c.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.k_2.class)) {
            r4.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.k_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.p.class)) {
            y4.ac(realm, (com.ecwid.android.o0.d.a.a.c.p) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.c.class)) {
            a3.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.q.b.a.a.class)) {
            // w0 inserts through oc.
            w0.oc(realm, (com.ecwid.android.o0.q.b.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.i_2.class)) {
            // s3 inserts through bc.
            s3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.i_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.f_2.class)) {
            g3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.f_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.o.class)) {
            w4.Zb(realm, (com.ecwid.android.o0.d.a.a.c.o) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.c.class)) {
            e5.ac(realm, (com.ecwid.android.o0.x.e.a.b.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.i_2.class)) {
            x1.Zb(realm, (com.ecwid.android.o0.d.a.a.c.i_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.h_2.class)) {
            k3.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.h_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.d.class)) {
            q0.Zb(realm, (com.ecwid.android.o0.d.a.a.c.d) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.b.class)) {
            l_2.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.a.class)) {
            a0.Zb(realm, (com.ecwid.android.o0.o.a.a.n0.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.b.class)) {
            c6.Zb(realm, (com.ecwid.android.o0.b0.a.b.b.b) realmObject, cache);
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            o0.Zb(realm, (FormatsAndUnitsRealmEntity) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.e_2.class)) {
            m5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.e_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.m_2.class)) {
            i6.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.m_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.c.class)) {
            u.Zb(realm, (com.ecwid.android.o0.d.a.a.c.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.g_2.class)) {
            q5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.g_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.d.class)) {
            y3.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.d) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.g_2.class)) {
            l1.Zb(realm, (com.ecwid.android.o0.d.a.a.c.g_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.a.class)) {
            o.Zb(realm, (com.ecwid.android.o0.k.a.a.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.j.a.a.a.class)) {
            g_2.Zb(realm, (com.ecwid.android.o0.j.a.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.n_2.class)) {
            w2.Zb(realm, (com.ecwid.android.o0.d.a.a.c.n_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.e_2.class)) {
            e3.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.e_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.a.class)) {
            s0.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.i_2.class)) {
            w5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.i_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.a.class)) {
            e_2.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.a.class)) {
            a5.Zb(realm, (com.ecwid.android.o0.x.e.a.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.h_2.class)) {
            r1.Zb(realm, (com.ecwid.android.o0.d.a.a.c.h_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.b.class)) {
            c5.Zb(realm, (com.ecwid.android.o0.x.e.a.b.b) realmObject, cache);
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            w3.Zb(realm, (ProfileRealmEntity) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.h_2.class)) {
            u5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.h_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.n.a.a.a.class)) {
            y.ac(realm, (com.ecwid.android.o0.n.a.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.g_2.class)) {
            i3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.g_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.f_2.class)) {
            o5.Zb(realm, (com.ecwid.android.accountsettings.storage.entity.f_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.b.class)) {
            l2.Zb(realm, (com.ecwid.android.o0.r.a.a.c.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.b.class)) {
            c0.Zb(realm, (com.ecwid.android.o0.o.a.a.n0.b) realmObject, cache);
        } else if (clazz.equals(ProductRealmEntity.class)) {
            m3.Zb(realm, (ProductRealmEntity) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.a.class)) {
            c.Zb(realm, (com.ecwid.android.o0.d.a.a.c.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.q.class)) {
            s5.Zb(realm, (com.ecwid.android.o0.d.a.a.c.q) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.k_2.class)) {
            b2.Zb(realm, (com.ecwid.android.o0.d.a.a.c.k_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.l_2.class)) {
            d2.Zb(realm, (com.ecwid.android.o0.d.a.a.c.l_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.l_2.class)) {
            t4.Zb(realm, (com.ecwid.android.data.products.api.storage.entities.l_2) realmObject, cache);
        } else {
            // Unlisted classes stop here before anything is written.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same resolution and dispatch as insert, but calls each paired class's next entry point, ac
     * for most. So insert and insertOrUpdate reach different methods of the same paired class.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel realmObject, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmModel
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        // The same Map of Long values is passed on unchanged, as in insert.
        if (clazz.equals(com.ecwid.android.o0.d.a.a.c.b.class)) {
            s.ac(realm, (com.ecwid.android.o0.d.a.a.c.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.a.class)) {
            a6.ac(realm, (com.ecwid.android.o0.b0.a.b.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.j_2.class)) {
            p4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.j_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.m_2.class)) {
            h2.ac(realm, (com.ecwid.android.o0.d.a.a.c.m_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.e_2.class)) {
            f1.ac(realm, (com.ecwid.android.o0.d.a.a.c.e_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.b.class)) {
            q3.ac(realm, (com.ecwid.android.o0.v.a.a.b.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.a0.c.b.b.a.class)) {
            y5.ac(realm, (com.ecwid.android.o0.a0.c.b.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.m0.j.d.a.class)) {
            k5.ac(realm, (com.ecwid.android.m0.j.d.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.d.class)) {
            // c3 upserts through bc.
            c3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.d) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.j_2.class)) {
            z1.ac(realm, (com.ecwid.android.o0.d.a.a.c.j_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.f_2.class)) {
            j1.ac(realm, (com.ecwid.android.o0.d.a.a.c.f_2) realmObject, cache);
        } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
            k0.ac(realm, (FeatureTogglesRealmEntity) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.t.a.b.class)) {
            // u2 upserts through gc.
            u2.gc(realm, (com.ecwid.android.o0.t.a.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.a.class)) {
            o3.ac(realm, (com.ecwid.android.o0.v.a.a.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.b.class)) {
            y2.ac(realm, (com.ecwid.android.data.products.api.storage.entities.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.b.class)) {
            n2.ac(realm, (com.ecwid.android.o0.s.c.a.b.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.b.class)) {
            q.ac(realm, (com.ecwid.android.o0.k.a.a.b.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.c.class)) {
            s2.ac(realm, (com.ecwid.android.o0.s.c.a.b.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.c.class)) {
            u3.ac(realm, (com.ecwid.android.accountsettings.storage.entity.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.j_2.class)) {
            k6.ac(realm, (com.ecwid.android.accountsettings.storage.entity.j_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.p.a.a.a.class)) {
            f0.ac(realm, (com.ecwid.android.o0.p.a.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.m.a.a.a.class)) {
            w.ac(realm, (com.ecwid.android.o0.m.a.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.d.class)) {
            e6.bc(realm, (com.ecwid.android.o0.b0.a.b.b.d) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.a.class)) {
            j2.ac(realm, (com.ecwid.android.o0.r.a.a.c.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.k_2.class)) {
            r4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.k_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.p.class)) {
            y4.bc(realm, (com.ecwid.android.o0.d.a.a.c.p) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.c.class)) {
            a3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.q.b.a.a.class)) {
            // w0 upserts through pc.
            w0.pc(realm, (com.ecwid.android.o0.q.b.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.i_2.class)) {
            // s3 upserts through cc.
            s3.cc(realm, (com.ecwid.android.data.products.api.storage.entities.i_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.f_2.class)) {
            g3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.f_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.o.class)) {
            w4.ac(realm, (com.ecwid.android.o0.d.a.a.c.o) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.c.class)) {
            e5.bc(realm, (com.ecwid.android.o0.x.e.a.b.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.i_2.class)) {
            x1.ac(realm, (com.ecwid.android.o0.d.a.a.c.i_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.h_2.class)) {
            k3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.h_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.d.class)) {
            q0.ac(realm, (com.ecwid.android.o0.d.a.a.c.d) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.b.class)) {
            l_2.ac(realm, (com.ecwid.android.accountsettings.storage.entity.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.a.class)) {
            a0.ac(realm, (com.ecwid.android.o0.o.a.a.n0.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.b.class)) {
            c6.ac(realm, (com.ecwid.android.o0.b0.a.b.b.b) realmObject, cache);
        } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
            o0.ac(realm, (FormatsAndUnitsRealmEntity) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.e_2.class)) {
            m5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.e_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.m_2.class)) {
            i6.ac(realm, (com.ecwid.android.data.products.api.storage.entities.m_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.c.class)) {
            u.ac(realm, (com.ecwid.android.o0.d.a.a.c.c) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.g_2.class)) {
            q5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.g_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.d.class)) {
            y3.ac(realm, (com.ecwid.android.accountsettings.storage.entity.d) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.g_2.class)) {
            l1.ac(realm, (com.ecwid.android.o0.d.a.a.c.g_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.a.class)) {
            o.ac(realm, (com.ecwid.android.o0.k.a.a.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.j.a.a.a.class)) {
            g_2.ac(realm, (com.ecwid.android.o0.j.a.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.n_2.class)) {
            w2.ac(realm, (com.ecwid.android.o0.d.a.a.c.n_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.e_2.class)) {
            e3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.e_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.a.class)) {
            s0.ac(realm, (com.ecwid.android.data.products.api.storage.entities.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.i_2.class)) {
            w5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.i_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.a.class)) {
            e_2.ac(realm, (com.ecwid.android.accountsettings.storage.entity.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.a.class)) {
            a5.ac(realm, (com.ecwid.android.o0.x.e.a.b.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.h_2.class)) {
            r1.ac(realm, (com.ecwid.android.o0.d.a.a.c.h_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.b.class)) {
            c5.ac(realm, (com.ecwid.android.o0.x.e.a.b.b) realmObject, cache);
        } else if (clazz.equals(ProfileRealmEntity.class)) {
            w3.ac(realm, (ProfileRealmEntity) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.h_2.class)) {
            u5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.h_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.n.a.a.a.class)) {
            y.bc(realm, (com.ecwid.android.o0.n.a.a.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.g_2.class)) {
            i3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.g_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.f_2.class)) {
            o5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.f_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.b.class)) {
            l2.ac(realm, (com.ecwid.android.o0.r.a.a.c.b) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.b.class)) {
            c0.ac(realm, (com.ecwid.android.o0.o.a.a.n0.b) realmObject, cache);
        } else if (clazz.equals(ProductRealmEntity.class)) {
            m3.ac(realm, (ProductRealmEntity) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.a.class)) {
            c.ac(realm, (com.ecwid.android.o0.d.a.a.c.a) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.q.class)) {
            s5.ac(realm, (com.ecwid.android.o0.d.a.a.c.q) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.k_2.class)) {
            b2.ac(realm, (com.ecwid.android.o0.d.a.a.c.k_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.l_2.class)) {
            d2.ac(realm, (com.ecwid.android.o0.d.a.a.c.l_2) realmObject, cache);
        } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.l_2.class)) {
            t4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.l_2) realmObject, cache);
        } else {
            // An unlisted class throws before any write.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Upserts a whole collection. The first element is resolved and written through the same
     * single-object entry point insertOrUpdate uses. If more remain, the iterator itself goes to
     * the bulk entry point of the first element's paired class. Only the first element's class is
     * checked here, so the collection is expected to hold a single model class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both calls. The single-object call gets the element already taken by
        // next(), and the bulk call receives the iterator after it, so the first element is not
        // written twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Starts as null and is set only when the collection has at least one element. An empty
        // collection leaves the method without touching realm.
        Class<? extends RealmModel> clazz = null;
        // One cache, sized to the collection, is shared by the first-element call and the bulk
        // call, so entries added for the first element stay visible for the rest. For 10 objects
        // the table rounds to 16 slots with threshold 12, so those 10 fit without a resize.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The opening brace and first statement share a line. Everything through the second
        // dispatch chain runs only for a non-empty collection.
        if (iterator.hasNext()) {RealmModel realmObject = iterator.next();

            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmModel
            clazz = (Class<? extends RealmModel>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

            // This first chain calls the same entry point for each class as the single-object
            // insertOrUpdate, for example s.ac or c3.bc. It handles exactly one element.
            if (clazz.equals(com.ecwid.android.o0.d.a.a.c.b.class)) {
                s.ac(realm, (com.ecwid.android.o0.d.a.a.c.b) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.a.class)) {
                a6.ac(realm, (com.ecwid.android.o0.b0.a.b.b.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.j_2.class)) {
                p4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.j_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.m_2.class)) {
                h2.ac(realm, (com.ecwid.android.o0.d.a.a.c.m_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.e_2.class)) {
                f1.ac(realm, (com.ecwid.android.o0.d.a.a.c.e_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.b.class)) {
                q3.ac(realm, (com.ecwid.android.o0.v.a.a.b.b) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.a0.c.b.b.a.class)) {
                y5.ac(realm, (com.ecwid.android.o0.a0.c.b.b.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.m0.j.d.a.class)) {
                k5.ac(realm, (com.ecwid.android.m0.j.d.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.d.class)) {
                // c3 again uses bc for the single element, as in the single-object method.
                c3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.d) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.j_2.class)) {
                z1.ac(realm, (com.ecwid.android.o0.d.a.a.c.j_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.f_2.class)) {
                j1.ac(realm, (com.ecwid.android.o0.d.a.a.c.f_2) realmObject, cache);
            } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
                k0.ac(realm, (FeatureTogglesRealmEntity) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.t.a.b.class)) {
                u2.gc(realm, (com.ecwid.android.o0.t.a.b) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.a.class)) {
                o3.ac(realm, (com.ecwid.android.o0.v.a.a.b.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.b.class)) {
                y2.ac(realm, (com.ecwid.android.data.products.api.storage.entities.b) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.b.class)) {
                n2.ac(realm, (com.ecwid.android.o0.s.c.a.b.b) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.b.class)) {
                q.ac(realm, (com.ecwid.android.o0.k.a.a.b.b) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.c.class)) {
                s2.ac(realm, (com.ecwid.android.o0.s.c.a.b.c) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.c.class)) {
                u3.ac(realm, (com.ecwid.android.accountsettings.storage.entity.c) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.j_2.class)) {
                k6.ac(realm, (com.ecwid.android.accountsettings.storage.entity.j_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.p.a.a.a.class)) {
                f0.ac(realm, (com.ecwid.android.o0.p.a.a.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.m.a.a.a.class)) {
                w.ac(realm, (com.ecwid.android.o0.m.a.a.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.d.class)) {
                e6.bc(realm, (com.ecwid.android.o0.b0.a.b.b.d) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.a.class)) {
                j2.ac(realm, (com.ecwid.android.o0.r.a.a.c.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.k_2.class)) {
                r4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.k_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.p.class)) {
                y4.bc(realm, (com.ecwid.android.o0.d.a.a.c.p) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.c.class)) {
                a3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.c) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.q.b.a.a.class)) {
                w0.pc(realm, (com.ecwid.android.o0.q.b.a.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.i_2.class)) {
                s3.cc(realm, (com.ecwid.android.data.products.api.storage.entities.i_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.f_2.class)) {
                g3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.f_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.o.class)) {
                w4.ac(realm, (com.ecwid.android.o0.d.a.a.c.o) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.c.class)) {
                e5.bc(realm, (com.ecwid.android.o0.x.e.a.b.c) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.i_2.class)) {
                x1.ac(realm, (com.ecwid.android.o0.d.a.a.c.i_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.h_2.class)) {
                k3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.h_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.d.class)) {
                q0.ac(realm, (com.ecwid.android.o0.d.a.a.c.d) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.b.class)) {
                l_2.ac(realm, (com.ecwid.android.accountsettings.storage.entity.b) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.a.class)) {
                a0.ac(realm, (com.ecwid.android.o0.o.a.a.n0.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.b.class)) {
                c6.ac(realm, (com.ecwid.android.o0.b0.a.b.b.b) realmObject, cache);
            } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
                o0.ac(realm, (FormatsAndUnitsRealmEntity) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.e_2.class)) {
                m5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.e_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.m_2.class)) {
                i6.ac(realm, (com.ecwid.android.data.products.api.storage.entities.m_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.c.class)) {
                u.ac(realm, (com.ecwid.android.o0.d.a.a.c.c) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.g_2.class)) {
                q5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.g_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.d.class)) {
                y3.ac(realm, (com.ecwid.android.accountsettings.storage.entity.d) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.g_2.class)) {
                l1.ac(realm, (com.ecwid.android.o0.d.a.a.c.g_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.a.class)) {
                o.ac(realm, (com.ecwid.android.o0.k.a.a.b.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.j.a.a.a.class)) {
                g_2.ac(realm, (com.ecwid.android.o0.j.a.a.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.n_2.class)) {
                w2.ac(realm, (com.ecwid.android.o0.d.a.a.c.n_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.e_2.class)) {
                e3.ac(realm, (com.ecwid.android.data.products.api.storage.entities.e_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.a.class)) {
                s0.ac(realm, (com.ecwid.android.data.products.api.storage.entities.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.i_2.class)) {
                w5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.i_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.a.class)) {
                e_2.ac(realm, (com.ecwid.android.accountsettings.storage.entity.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.a.class)) {
                a5.ac(realm, (com.ecwid.android.o0.x.e.a.b.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.h_2.class)) {
                r1.ac(realm, (com.ecwid.android.o0.d.a.a.c.h_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.b.class)) {
                c5.ac(realm, (com.ecwid.android.o0.x.e.a.b.b) realmObject, cache);
            } else if (clazz.equals(ProfileRealmEntity.class)) {
                w3.ac(realm, (ProfileRealmEntity) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.h_2.class)) {
                u5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.h_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.n.a.a.a.class)) {
                y.bc(realm, (com.ecwid.android.o0.n.a.a.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.g_2.class)) {
                i3.bc(realm, (com.ecwid.android.data.products.api.storage.entities.g_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.f_2.class)) {
                o5.ac(realm, (com.ecwid.android.accountsettings.storage.entity.f_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.b.class)) {
                l2.ac(realm, (com.ecwid.android.o0.r.a.a.c.b) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.b.class)) {
                c0.ac(realm, (com.ecwid.android.o0.o.a.a.n0.b) realmObject, cache);
            } else if (clazz.equals(ProductRealmEntity.class)) {
                m3.ac(realm, (ProductRealmEntity) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.a.class)) {
                c.ac(realm, (com.ecwid.android.o0.d.a.a.c.a) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.q.class)) {
                s5.ac(realm, (com.ecwid.android.o0.d.a.a.c.q) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.k_2.class)) {
                b2.ac(realm, (com.ecwid.android.o0.d.a.a.c.k_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.l_2.class)) {
                d2.ac(realm, (com.ecwid.android.o0.d.a.a.c.l_2) realmObject, cache);
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.l_2.class)) {
                t4.ac(realm, (com.ecwid.android.data.products.api.storage.entities.l_2) realmObject, cache);
            } else {
                // An unlisted first element throws before anything is written, and the rest of the
                // collection is left unread.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // The second dispatch runs only when at least two elements exist. With exactly one, no
            // bulk entry point is called. The class is not re-resolved, so every remaining element
            // goes to the first element's paired class whatever its own class.
            if (iterator.hasNext()) {
                // Calls here pass the iterator instead of an object and use the entry point after
                // the single-object one, bc after ac for most paired classes. With three objects
                // of this class, the first goes to s.ac and the iterator, still holding two, goes
                // to s.bc.
                if (clazz.equals(com.ecwid.android.o0.d.a.a.c.b.class)) {
                    s.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.a.class)) {
                    a6.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.j_2.class)) {
                    p4.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.m_2.class)) {
                    h2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.e_2.class)) {
                    f1.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.b.class)) {
                    q3.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.a0.c.b.b.a.class)) {
                    y5.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.m0.j.d.a.class)) {
                    k5.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.d.class)) {
                    // c3's bulk entry point is cc.
                    c3.cc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.j_2.class)) {
                    z1.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.f_2.class)) {
                    j1.bc(realm, iterator, cache);
                } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
                    k0.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.t.a.b.class)) {
                    // u2's bulk entry point is hc.
                    u2.hc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.a.class)) {
                    o3.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.b.class)) {
                    y2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.b.class)) {
                    n2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.b.class)) {
                    q.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.c.class)) {
                    s2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.c.class)) {
                    u3.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.j_2.class)) {
                    k6.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.p.a.a.a.class)) {
                    f0.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.m.a.a.a.class)) {
                    w.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.d.class)) {
                    e6.cc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.a.class)) {
                    j2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.k_2.class)) {
                    r4.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.p.class)) {
                    y4.cc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.c.class)) {
                    a3.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.q.b.a.a.class)) {
                    // w0's bulk entry point is qc.
                    w0.qc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.i_2.class)) {
                    // s3's bulk entry point is dc.
                    s3.dc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.f_2.class)) {
                    g3.cc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.o.class)) {
                    w4.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.c.class)) {
                    e5.cc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.i_2.class)) {
                    x1.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.h_2.class)) {
                    k3.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.d.class)) {
                    q0.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.b.class)) {
                    l_2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.a.class)) {
                    a0.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.b.class)) {
                    c6.bc(realm, iterator, cache);
                } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
                    o0.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.e_2.class)) {
                    m5.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.m_2.class)) {
                    i6.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.c.class)) {
                    u.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.g_2.class)) {
                    q5.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.d.class)) {
                    y3.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.g_2.class)) {
                    l1.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.a.class)) {
                    o.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.j.a.a.a.class)) {
                    g_2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.n_2.class)) {
                    w2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.e_2.class)) {
                    e3.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.a.class)) {
                    s0.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.i_2.class)) {
                    w5.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.a.class)) {
                    e_2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.a.class)) {
                    a5.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.h_2.class)) {
                    r1.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.b.class)) {
                    c5.bc(realm, iterator, cache);
                } else if (clazz.equals(ProfileRealmEntity.class)) {
                    w3.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.h_2.class)) {
                    u5.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.n.a.a.a.class)) {
                    y.cc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.g_2.class)) {
                    i3.cc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.f_2.class)) {
                    o5.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.b.class)) {
                    l2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.b.class)) {
                    c0.bc(realm, iterator, cache);
                } else if (clazz.equals(ProductRealmEntity.class)) {
                    m3.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.a.class)) {
                    c.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.q.class)) {
                    s5.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.k_2.class)) {
                    b2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.l_2.class)) {
                    d2.bc(realm, iterator, cache);
                } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.l_2.class)) {
                    t4.bc(realm, iterator, cache);
                } else {
                    // Reached only if this chain lacks a class the first chain matched. By then
                    // the first element has already been written.
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates the object for clazz with no-argument constructors. baseRealm, row, schema,
     * acceptDefaultValue and excludeFields are stored in a shared context object before
     * construction and cleared afterwards, whether construction succeeds or throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row,
            ColumnInfo schema, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try, so the finally block always has a holder to clear, even when a
        // later step throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. The cast sits inside the
            // try, so a ClassCastException still runs clear() in the finally block.
            objectContext.set((BaseRealm) baseRealm, row, schema, acceptDefaultValue, excludeFields);
            // The class check runs after the context is set, but a failure here still clears the
            // context because it is inside the try.
            RealmProxyMediator.checkClass(clazz);

            // The constructors below take no arguments, so row, schema and the other inputs are
            // not passed to them directly. They are only in the context set above.
            if (clazz.equals(com.ecwid.android.o0.d.a.a.c.b.class)) {
                // clazz.cast checks the new object against the requested model class. A wrong
                // pairing would throw ClassCastException, and the finally block would still clear
                // the context.
                return clazz.cast(new s());
            } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.a.class)) {
                return clazz.cast(new a6());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.j_2.class)) {
                return clazz.cast(new p4());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.m_2.class)) {
                return clazz.cast(new h2());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.e_2.class)) {
                return clazz.cast(new f1());
            } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.b.class)) {
                return clazz.cast(new q3());
            } else if (clazz.equals(com.ecwid.android.o0.a0.c.b.b.a.class)) {
                return clazz.cast(new y5());
            } else if (clazz.equals(com.ecwid.android.m0.j.d.a.class)) {
                return clazz.cast(new k5());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.d.class)) {
                // new c3() matches the c3 pairing used for data.products d in every other method.
                // A mismatch here would build a different class than the one the other operations
                // use.
                return clazz.cast(new c3());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.j_2.class)) {
                return clazz.cast(new z1());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.f_2.class)) {
                return clazz.cast(new j1());
            } else if (clazz.equals(FeatureTogglesRealmEntity.class)) {
                // new k0() for the imported feature-toggles model, matching its k0 pairing
                // elsewhere.
                return clazz.cast(new k0());
            } else if (clazz.equals(com.ecwid.android.o0.t.a.b.class)) {
                // new u2(), whichever of its unusual method names the other methods call.
                return clazz.cast(new u2());
            } else if (clazz.equals(com.ecwid.android.o0.v.a.a.b.a.class)) {
                return clazz.cast(new o3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.b.class)) {
                return clazz.cast(new y2());
            } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.b.class)) {
                return clazz.cast(new n2());
            } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.b.class)) {
                return clazz.cast(new q());
            } else if (clazz.equals(com.ecwid.android.o0.s.c.a.b.c.class)) {
                return clazz.cast(new s2());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.c.class)) {
                return clazz.cast(new u3());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.j_2.class)) {
                return clazz.cast(new k6());
            } else if (clazz.equals(com.ecwid.android.o0.p.a.a.a.class)) {
                return clazz.cast(new f0());
            } else if (clazz.equals(com.ecwid.android.o0.m.a.a.a.class)) {
                return clazz.cast(new w());
            } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.d.class)) {
                return clazz.cast(new e6());
            } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.a.class)) {
                return clazz.cast(new j2());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.k_2.class)) {
                return clazz.cast(new r4());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.p.class)) {
                return clazz.cast(new y4());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.c.class)) {
                return clazz.cast(new a3());
            } else if (clazz.equals(com.ecwid.android.o0.q.b.a.a.class)) {
                // new w0(), matching the ic-to-qc naming pairing for o0.q.b.a.a.
                return clazz.cast(new w0());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.i_2.class)) {
                return clazz.cast(new s3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.f_2.class)) {
                return clazz.cast(new g3());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.o.class)) {
                return clazz.cast(new w4());
            } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.c.class)) {
                return clazz.cast(new e5());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.i_2.class)) {
                return clazz.cast(new x1());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.h_2.class)) {
                return clazz.cast(new k3());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.d.class)) {
                return clazz.cast(new q0());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.b.class)) {
                // new l_2() is io.realm.l_2, paired with accountsettings.storage.entity.b, not one
                // of the models named l_2.
                return clazz.cast(new l_2());
            } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.a.class)) {
                return clazz.cast(new a0());
            } else if (clazz.equals(com.ecwid.android.o0.b0.a.b.b.b.class)) {
                return clazz.cast(new c6());
            } else if (clazz.equals(FormatsAndUnitsRealmEntity.class)) {
                return clazz.cast(new o0());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.e_2.class)) {
                return clazz.cast(new m5());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.m_2.class)) {
                return clazz.cast(new i6());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.c.class)) {
                return clazz.cast(new u());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.g_2.class)) {
                return clazz.cast(new q5());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.d.class)) {
                return clazz.cast(new y3());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.g_2.class)) {
                return clazz.cast(new l1());
            } else if (clazz.equals(com.ecwid.android.o0.k.a.a.b.a.class)) {
                return clazz.cast(new o());
            } else if (clazz.equals(com.ecwid.android.o0.j.a.a.a.class)) {
                // new g_2() builds io.realm.g_2, paired with o0.j.a.a.a.
                return clazz.cast(new g_2());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.n_2.class)) {
                return clazz.cast(new w2());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.e_2.class)) {
                return clazz.cast(new e3());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.a.class)) {
                return clazz.cast(new s0());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.i_2.class)) {
                return clazz.cast(new w5());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.a.class)) {
                // new e_2() builds io.realm.e_2, paired with accountsettings.storage.entity.a.
                return clazz.cast(new e_2());
            } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.a.class)) {
                return clazz.cast(new a5());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.h_2.class)) {
                return clazz.cast(new r1());
            } else if (clazz.equals(com.ecwid.android.o0.x.e.a.b.b.class)) {
                return clazz.cast(new c5());
            } else if (clazz.equals(ProfileRealmEntity.class)) {
                return clazz.cast(new w3());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.h_2.class)) {
                return clazz.cast(new u5());
            } else if (clazz.equals(com.ecwid.android.o0.n.a.a.a.class)) {
                return clazz.cast(new y());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.g_2.class)) {
                return clazz.cast(new i3());
            } else if (clazz.equals(com.ecwid.android.accountsettings.storage.entity.f_2.class)) {
                return clazz.cast(new o5());
            } else if (clazz.equals(com.ecwid.android.o0.r.a.a.c.b.class)) {
                return clazz.cast(new l2());
            } else if (clazz.equals(com.ecwid.android.o0.o.a.a.n0.b.class)) {
                return clazz.cast(new c0());
            } else if (clazz.equals(ProductRealmEntity.class)) {
                // new m3() for ProductRealmEntity, the 63rd test in this chain.
                return clazz.cast(new m3());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.a.class)) {
                // new c() builds io.realm.c, paired with o0.d.a.a.c.a.
                return clazz.cast(new c());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.q.class)) {
                return clazz.cast(new s5());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.k_2.class)) {
                return clazz.cast(new b2());
            } else if (clazz.equals(com.ecwid.android.o0.d.a.a.c.l_2.class)) {
                return clazz.cast(new d2());
            } else if (clazz.equals(com.ecwid.android.data.products.api.storage.entities.l_2.class)) {
                return clazz.cast(new t4());
            } else {
                // For an unlisted class the exception propagates after the finally block clears
                // the context.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally leaves the context empty whether construction succeeded or
            // threw. A later newInstance call that reads the same holder starts clean instead of
            // seeing this call's row and schema.
            objectContext.clear();
        }
    }

    /**
     * Reports a constant value with no inputs and no state.
     */
    @Override
    public boolean transformerApplied() {
        // The value is fixed at true, and nothing in this class varies it.
        return true;
    }

}

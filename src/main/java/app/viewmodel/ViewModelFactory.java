/*
 * Returns a ViewModel for a Kotlin class from a ViewModelStore, backed by a Koin-scoped factory.
 * The store key depends on the scope: non-root scopes key by scope id, and the root scope keys by
 * the DefaultKey prefix plus the class's qualified name.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.viewmodel2.ScopedViewModelFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.viewmodel3.ViewModelProviderHelper;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

import text.StringFormatter;

public final class ViewModelFactory {
    public static ViewModel create(KClass viewModelClass, ViewModelStore viewModelStore, CreationExtras extras, Scope scope, Function0 parametersProvider) {
        Class javaClass = JvmClassMappingKt.getJavaClass(viewModelClass);
        // The factory receives the class, the Koin scope, a null third argument and the parameters
        // provider. The helper combines it with the store and the creation extras.
        ScopedViewModelFactory scopedFactory = new ScopedViewModelFactory(viewModelClass, scope, null, parametersProvider);
        ViewModelProviderHelper helper = new ViewModelProviderHelper(viewModelStore, scopedFactory, extras);
        String scopeQualifier = null;
        // View models of non-root scopes are keyed by the scope id
        if (!scope.isRoot()) {
            // The inner isRoot check repeats the outer one, so the scope's id is always taken on
            // this path.
            String scopeId = !scope.isRoot() ? scope.getId() : "";
            scopeQualifier = StringFormatter.join("", "", scopeId);
        }
        if (scopeQualifier != null) {
            return helper.getOrCreate(scopeQualifier, JvmClassMappingKt.getKotlinClass(javaClass));
        }
        kotlin.reflect.KClass kotlinClass = JvmClassMappingKt.getKotlinClass(javaClass);
        String canonicalName = kotlinClass.getQualifiedName();
        // Kotlin's qualifiedName is null for local and anonymous classes, which leaves no name to
        // build a key from.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // For a class a.b.FooViewModel, the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.FooViewModel".
        return helper.getOrCreate("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kotlinClass);
    }
}

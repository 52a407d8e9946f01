/*
 * Fetches the activity's ReportsViewModel, creating it only when the activity's ViewModelStore has
 * none. It builds the same default key ViewModelProvider uses,
 * "androidx.lifecycle.ViewModelProvider.DefaultKey:app.reports6.ReportsViewModel". Once a model is
 * stored under that key, later calls return it and the args they pass are ignored.
 */
package app.reports6;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ReportsViewModelProvider {
    public static final ReportsViewModel getReportsViewModel(FragmentActivity activity, ReportsArgs args) {
        ViewModelProvider.Factory factory = new ReportsViewModelFactory(args);
        ViewModelStore store = activity.getViewModelStore();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        KClass<ReportsViewModel> modelType = JvmClassMappingKt.getKotlinClass(ReportsViewModel.class);
        String qualifiedName = modelType.getQualifiedName();
        // ReportsViewModel is a top-level class, so its qualified name is present and this throw
        // is not reached for it.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
        ViewModel cached = store.get(key);
        // Also true when the store holds nothing for the key, since isInstance(null) is false.
        if (!modelType.isInstance(cached)) {
            MutableCreationExtras creationExtras = new MutableCreationExtras(extras);
            // The extras carry the key, so the factory can see which store slot it fills.
            creationExtras.set(ViewModelProvider.VIEW_MODEL_KEY, key);
            try {
                // AbstractMethodError means the factory lacks this create overload, so the next
                // simpler overload is tried. ReportsViewModelFactory answers the last one, taking
                // only the class.
                cached = factory.create(modelType, creationExtras);
            } catch (AbstractMethodError e) {
                try {
                    cached = factory.create(JvmClassMappingKt.getJavaClass(modelType), creationExtras);
                } catch (AbstractMethodError e2) {
                    cached = factory.create(JvmClassMappingKt.getJavaClass(modelType));
                }
            }
            // put clears a replaced model, so its resources are released.
            store.put(key, cached);
        }
        return (ReportsViewModel) cached;
    }
}

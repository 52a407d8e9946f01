/*
 * Returns the ViewModel stored under a key, creating and storing one through the factory when the
 * stored value is missing or not an instance of the requested class. On a cache hit, the model is
 * passed to onRequery when the factory is an OnRequeryFactory. New models get a copy of the given
 * extras with the key added under VIEW_MODEL_KEY.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

public final class ViewModelProviderHelper {
    public final ViewModelStore store;

    public final ViewModelProvider.Factory factory;

    public final CreationExtras extras;

    public ViewModelProviderHelper(ViewModelStore viewModelStore, ViewModelProvider.Factory viewModelFactory, CreationExtras viewModelCreationExtras) {
        this.store = viewModelStore;
        this.factory = viewModelFactory;
        this.extras = viewModelCreationExtras;
    }

    public final ViewModel getOrCreate(String str, KClass<? extends ViewModel> kClass) {
        ViewModelStore viewModelStore = this.store;
        ViewModel viewModel = viewModelStore.get(str);
        KClass<? extends ViewModel> kClass2 = kClass;
        // isInstance is false for null, so a missing key also leads to creation; a stored model of
        // another class is overwritten by the put below.
        if (kClass2.isInstance(viewModel)) {
            if (this.factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) this.factory).onRequery(viewModel);
            }
            return viewModel;
        }
        MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(this.extras);
        mutableCreationExtras.set(ViewModelProvider.VIEW_MODEL_KEY, str);
        // Fall back to the older factory signatures when the newer ones are not implemented
        try {
            ViewModel viewModelCreate = this.factory.create(kClass2, mutableCreationExtras);
            viewModel = viewModelCreate;
        } catch (AbstractMethodError unused) {
            try {
                Object object2 = this.factory.create(JvmClassMappingKt.getJavaClass(kClass2), mutableCreationExtras);
                viewModel = (ViewModel) object2;
            } catch (AbstractMethodError unused2) {
                // This last form gets no extras, so the factory does not receive the key.
                Object object3 = this.factory.create(JvmClassMappingKt.getJavaClass(kClass2));
                viewModel = (ViewModel) object3;
            }
        }
        // Stores the new model under str, taking the place of whatever was stored there before.
        viewModelStore.put(str, viewModel);
        return viewModel;
    }
}

/*
 * Lazy that resolves a view model of the given KClass on the first getValue, by invoking the store
 * and factory producers and looking the class up in a ViewModelProvider. The result is cached in
 * this object, so later calls skip the producers.
 */
package core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** A view model fetched from the activity's store on first use. */
public final class ActivityViewModelLazy implements kotlin.Lazy<ViewModel> {
    public final KClass type;
    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;
    private ViewModel cached;

    public ActivityViewModelLazy(KClass type, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.type = type;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public ViewModel getValue() {
        // The producers run only here, on the first call.
        if (cached == null) {
            ViewModelProvider provider = new ViewModelProvider((ViewModelStore) storeProducer.invoke(), (ViewModelProvider.Factory) factoryProducer.invoke());
            // The provider returns the instance the store already keeps for this class if there is
            // one, so this lazy and other lookups share it.
            cached = provider.get(kotlin.jvm.JvmClassMappingKt.getJavaClass(type));
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        // Becomes true after the first getValue and stays true from then on.
        return cached != null;
    }
}

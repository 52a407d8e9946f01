/*
 * Lets one Koin definition also be resolved by an extra type: registerSecondaryType adds the type
 * to the bean definition's secondary types and indexes the same factory under it in the module.
 */
package pelrifen;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.OptionDslMarker;

public final class SecondaryTypeRegistrar {
    @OptionDslMarker
    public static final void registerSecondaryType(KoinDefinition<?> definition, KClass<?> secondaryType) {
        definition.getFactory().getBeanDefinition().setSecondaryTypes(CollectionsKt.plus((Collection) definition.getFactory().getBeanDefinition().getSecondaryTypes(), secondaryType));
        // The key combines the extra type with the definition's qualifier and scope qualifier, so
        // a lookup must match all three.
        String key = BeanDefinitionKt.indexKey(secondaryType, definition.getFactory().getBeanDefinition().getQualifier(), definition.getFactory().getBeanDefinition().getScopeQualifier());
        definition.getModule().saveMapping(key, definition.getFactory());
    }
}

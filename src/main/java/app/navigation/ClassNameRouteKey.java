/*
 * Reports its own fully qualified class name as the getName21 value.
 */
package app.navigation;

import app.callbacks4.ClassNamed;

public final class ClassNameRouteKey implements ClassNamed {
    @Override
    public String getName21() {
        return ClassNameRouteKey.class.getName();
    }
}

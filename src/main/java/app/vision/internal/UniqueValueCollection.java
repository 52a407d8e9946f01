/*
 * Collection that adds uniqueValues, a method returning its values as a Set.
 */
package app.vision.internal;

import java.util.Collection;
import java.util.Set;

public interface UniqueValueCollection extends Collection {
    Set uniqueValues();
}

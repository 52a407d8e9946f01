/*
 * Gets and sets one float on an AnimatedTarget. The name and unit are null unless a subclass
 * overrides them.
 */
package app.animation;

import app.widget.AnimatedTarget;

public abstract class ValueProperty {

    public String getPropertyName() {
        return null;
    }

    public String getUnitName() {
        return null;
    }

    abstract public float getValue(AnimatedTarget object);

    abstract public void setValue(AnimatedTarget object, float value);

}

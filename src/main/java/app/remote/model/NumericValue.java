/*
 * Abstract base that stores a single Number value for its subclasses.
 */
package app.remote.model;

import org.mongodb.kbson.u_2;

public abstract class NumericValue extends u_2 {

    public final Number value;

    public NumericValue(Number value) {
        this.value = value;
    }
}

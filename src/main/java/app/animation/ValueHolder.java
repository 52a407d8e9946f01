/*
 * A single mutable float that HolderProperty reads and writes for animations.
 */
package app.animation;

public final class ValueHolder {

    public float value;
}

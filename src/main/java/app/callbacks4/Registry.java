package app.callbacks4;

/**
 * One entry of a batch that a CallbackQueue hands to its Callback2; EmptyRegistry adds nothing to it.
 */
public interface Registry {
}

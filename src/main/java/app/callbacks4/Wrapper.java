package app.callbacks4;

public final class Wrapper<T extends Target> {

    public final Target delegate;

    public Wrapper(Target delegate) {
        this.delegate = delegate;
    }

    // Not meant to be called
    public Wrapper() {
        // Always throws NullPointerException, so only the one-argument constructor yields
        // instances.
        throw null;
    }

}

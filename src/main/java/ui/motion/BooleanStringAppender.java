package ui.motion;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.InstanceContainer;
import components.InstanceFactory;

public final class BooleanStringAppender implements InstanceFactory {
    /**
     * Appends "true" or "false" and then the terminator, and returns the builder's whole contents.
     */
    public static String appendBoolean(StringBuilder builder, boolean value, char terminator) {
        builder.append(value);
        builder.append(terminator);
        return builder.toString();
    }

    @Override
    public Object create(InstanceContainer container) {
        return FirebaseSessionsRegistrar.d(container);
    }
}

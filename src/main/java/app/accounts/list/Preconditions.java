/*
 * Static guard helpers that throw IllegalArgumentException, IllegalStateException or
 * IndexOutOfBoundsException when a check fails, plus a float formatter that rounds to one decimal
 * place.
 */
package app.accounts.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preconditions {

    public static void requireArgument(final boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireArgumentWithMessage(@NonNull final String errorMessage, final boolean expression) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void requireState(final boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void requireIndexInBounds(final int index, final int size) {
        // Valid indexes run from 0 to size - 1, so with size 0 every index fails.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void requireStateNotNull(@Nullable final Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
    }

    public static void requireStateNotNullWithMessage(@Nullable final Object o, @NonNull final String errorMessage) {
        if (o == null) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    @NonNull
    public static String formatOneDecimal(final float value) {
        final int decimals = 0;
        // decimals is fixed at 0 and raised to at least 1, so the multiplier is always 10.
        final int decimalPlaces = Math.max(1, decimals);
        final float multiplier = (float) Math.pow(10.0f, decimalPlaces);

        final float scaled = value * multiplier;
        int rounded = (int) scaled;

        final float fraction = scaled - rounded;

        // Rounds half up by adding one when the dropped fraction is at least 0.5: 2.46 scales to
        // 24.6, keeps 24, the fraction 0.6 bumps it to 25, and the result is "2.5".
        if (fraction >= 0.5f) {
            rounded += 1;
        }

        final float result = rounded / multiplier;

        if (decimalPlaces > 0) {
            return String.valueOf(result);
        } else {
            return String.valueOf((int) result);
        }
    }
}

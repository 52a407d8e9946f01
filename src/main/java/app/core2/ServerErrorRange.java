/*
 * HTTP status codes 500 to 599, both ends inclusive, which are treated as server errors.
 */
package app.core2;

import kotlin.ranges.IntRange;

public final class ServerErrorRange {

    public static final IntRange serverErrorCodes = new IntRange(500, 599);
}

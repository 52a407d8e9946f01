/*
 * Turns an HTTP status code and raw body text into the matching ApiResponse subtype. Success and
 * timeout statuses ignore the body, three client-error statuses parse it strictly as JSON, and
 * every other status becomes an ErrorResponse2 built leniently from whatever body arrived.
 */
package app.coupon2;

import org.json.JSONObject;

import lombok.SneakyThrows;
import responses.BadRequestResponse;
import responses.ApiResponse;
import responses.PayloadTooLargeResponse;
import responses.ErrorResponse2;
import responses.StatusCode;
import responses.SuccessResponse;
import responses.TimeoutResponse;
import responses.TooManyRequestsResponse;

public final class ResponseFactory {

    /**
     * Lombok's SneakyThrows lets a checked exception from the JSONObject constructor escape
     * without a throws clause.
     */
    @SneakyThrows
    public static ApiResponse createResponse(final int statusCode,
                                             final String responseBody) {
        if (statusCode == StatusCode.SUCCESS.getCode()) {
            return new SuccessResponse();
        }
        // Unlike the fallback below, these three branches do not catch parse errors, so a non-JSON
        // body makes the call throw.
        if (statusCode == StatusCode.BAD_REQUEST.getCode()) {
            final JSONObject bodyJson = new JSONObject(responseBody);
            return new BadRequestResponse(bodyJson);
        }
        if (statusCode == StatusCode.PAYLOAD_TOO_LARGE.getCode()) {
            final JSONObject bodyJson = new JSONObject(responseBody);
            return new PayloadTooLargeResponse(bodyJson);
        }
        if (statusCode == StatusCode.TOO_MANY_REQUESTS.getCode()) {
            JSONObject bodyJson = new JSONObject(responseBody);
            return new TooManyRequestsResponse(bodyJson);
        }
        if (statusCode == StatusCode.TIMEOUT.getCode()) {
            return new TimeoutResponse();
        }
        // Example: an unlisted status with body "oops" fails the parse and yields ErrorResponse2
        // with {"error":"oops"}; a null or empty body yields an empty object.
        final JSONObject body = new JSONObject();
        if (responseBody != null && !responseBody.isEmpty()) {
            try {
                JSONObject payloadJson = new JSONObject(responseBody);
                return new ErrorResponse2(payloadJson);
            } catch (final Exception ignore) {}
            // Body is not JSON: wrap the raw text
            body.put("error", responseBody);
        }
        return new ErrorResponse2(body);
    }
}

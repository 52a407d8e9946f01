package callbacks;

/**
 * Callback that receives a text value together with its result payload.
 */
public interface ResultListener {
    void onResult(String text, ResultPayload result);
}

/*
 * Rx mapping function that returns the possibly null code of an intercepted error. Other input
 * types fail the cast.
 */
package app.core2;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseBodyExtractor<T,R> implements Function {
    public static final ResponseBodyExtractor INSTANCE = new ResponseBodyExtractor<>();

    public ResponseBodyExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        ErrorInterceptor.InterceptorRetrofitError it = (ErrorInterceptor.InterceptorRetrofitError) obj;
        return it.code;
    }
}

/*
 * Logs one line per HTTP exchange, made of the method, status code and URL, after passing it
 * through a string transform. If bit 1 (value 2) of the mask is set, TokenRedactor is used instead
 * of the given redactor; the no-argument constructor passes null and 3, so it always uses
 * TokenRedactor.
 */
package app.core2;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;

import okhttp3.Request;
import okhttp3.Response;

import quatevan.EmailRedaction;

public final class NetworkLogger
{
  public final StringTransform encoder;
  public final Logger2 logger;
  
  public NetworkLogger()
  {
    this(null, 3);
  }
  
  public NetworkLogger(EmailRedaction.EmailRedactor redactor, int mask)
  {
    StringTransform transform = (mask & 2) != 0 ? TokenRedactor.INSTANCE : redactor;
    this.logger = LoggerFactory.forClass(Reflection.getOrCreateKotlinClass(NetworkLogger.class));
    this.encoder = transform;
  }
  
  public final void logResponse(Request request, Response response)
  {
    String str = request.method();
    String url = request.url().toString();
    String str1 = "";
    if (url.contains("/api/v3/")) {
      // Calls to /api/v3/ get a prefix, so a line reads like "apiv3:GET|200|<url>" before the
      // transform runs.
      str1 = "apiv3:";
    }
    String line = str1 + str + "|" + response.code() + "|" + url;
    String encoded = this.encoder.transform(line);
    this.logger.log(encoded, null);
  }
}

/*
 * Cache contract for OkHttp: get and put look up and store responses, remove drops a request's
 * entry, update replaces a cached response using a network one, and the track methods record hits
 * and strategies.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;

public interface ResponseCache {
   @Nullable
   Response get(Request request) throws IOException;

   @Nullable
   CacheRequest put(Response response) throws IOException;

   void remove(Request request) throws IOException;

   void update(Response cached, Response network);

   void trackConditionalCacheHit();

   void trackResponse(CacheStrategy cacheStrategy);
}

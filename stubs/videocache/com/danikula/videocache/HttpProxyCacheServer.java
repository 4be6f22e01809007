// Stand-in for AndroidVideoCache (not served on Maven Central): only the members this app calls.
package com.danikula.videocache;

import android.content.Context;

/**
 * Video cache proxy. This stand-in keeps no cache and runs no local proxy, so every URL is
 * uncached and getProxyUrl hands back the original URL, which the player then streams directly.
 */
public class HttpProxyCacheServer {
    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        this.maxCacheSize = builder.maxCacheSize;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private long maxCacheSize = 512L * 1024 * 1024;

        /**
         * The context is ignored here, unlike AndroidVideoCache, whose Builder takes its default
         * cache folder from it.
         */
        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}

// Stand-in for the OkGo 2.x HTTP library (not served by any registry): its cache modes. Only NO_CACHE is honoured.
package com.lzy.okgo.cache;

public enum CacheMode { DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST }

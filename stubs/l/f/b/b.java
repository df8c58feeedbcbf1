// Stand-in for RxHttp (not served by any registry): the cache mode.
package l.f.b;

public enum b {
    ONLY_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}

// Stand-in for RxHttp (not served by any registry): a request that answers as an Observable.
package l.f.i;

import io.reactivex.rxjava3.core.Observable;

public interface r {
    <T> Observable<T> b(Class<T> type);
}

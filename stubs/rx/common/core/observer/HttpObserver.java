package rx.common.core.observer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Stand-in for the maker's request observer (rx.common.core.observer, not served). */
public abstract class HttpObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }
}

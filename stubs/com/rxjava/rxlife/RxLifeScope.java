package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

/**
 * Stand-in for RxLife (com.rxjava.rxlife, not served): the conversion that ties a request to a
 * screen's lifecycle, used as observable.to(RxLifeScope.bind(owner)).
 */
public final class RxLifeScope {
    private RxLifeScope() {
    }

    public static <T> ObservableConverter<T, RxLifeObservable<T>> bind(LifecycleOwner owner) {
        return upstream -> new RxLifeObservable<>(upstream, owner);
    }
}

package com.rxjava.rxlife;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stand-in for RxLife's bound observable (com.rxjava.rxlife, not served): events reach the
 * observer on the main thread, and the request is disposed when the owner is destroyed.
 */
public class RxLifeObservable<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    RxLifeObservable(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new LifeObserver(observer));
    }

    private class LifeObserver implements Observer<T>, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private Disposable disposable;
        private boolean destroyed;

        LifeObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposable = d;
            owner.getLifecycle().addObserver(this);
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(@NonNull T t) {
            if (!destroyed) downstream.onNext(t);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            owner.getLifecycle().removeObserver(this);
            if (!destroyed) downstream.onError(e);
        }

        @Override
        public void onComplete() {
            owner.getLifecycle().removeObserver(this);
            if (!destroyed) downstream.onComplete();
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed = true;
                disposable.dispose();
                owner.getLifecycle().removeObserver(this);
            }
        }
    }
}

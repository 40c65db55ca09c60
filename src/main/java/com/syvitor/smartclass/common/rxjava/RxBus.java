/*
 * Process-wide event bus: post wraps a kind and payload in a BusEvent and emits it on one
 * PublishSubject, and toObservable lets subscribers filter emissions by class. A PublishSubject
 * replays nothing, so an event reaches only observers subscribed when it is posted.
 */
package com.syvitor.smartclass.common.rxjava;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class RxBus {

    private static volatile RxBus instance;

    private final PublishSubject<Object> subject = PublishSubject.create();

    private RxBus() {
        BehaviorSubject.create();
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }

        return instance;
    }

    public void post(BusEvent.Event event, Object data) {

        subject.onNext(new BusEvent(event, data));
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {

        // Only BusEvent objects are emitted, so pass BusEvent.class to receive posts.
        return subject.ofType(eventType);
    }
}

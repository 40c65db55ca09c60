/*
 * RxJava transformers for compose(): subscription and disposal run on the io pool, and results are
 * delivered on the Android main thread. Each transformer is one shared static instance reused by
 * every caller.
 */
package com.syvitor.smartclass.common.rxjava;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformer {

    private static final ObservableTransformer observableScheduler = observable ->
            observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    private static final CompletableTransformer completableScheduler = completable ->
            completable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    /**
     * The raw static instance is returned unchecked for any T; this works because the transformer
     * changes only which threads run the stream, never its items.
     */
    public static <T> ObservableTransformer<T, T> observableTransformer() {

        return observableScheduler;
    }

    public static CompletableTransformer completableTransformer() {

        return completableScheduler;
    }
}

/*
 * Helpers for RxJava operators that unwrap an ApiResponse envelope. Each factory returns a
 * Function that checks isSuccess and, on failure, turns the message and code into an ApiException.
 * The map-style variants throw, so the stream errors from inside the operator. createCompletable
 * returns an error Completable instead, which fits flatMapCompletable.
 */
package com.syvitor.smartclass.api;

import com.syvitor.smartclass.exception.ApiException;
import com.syvitor.smartclass.helper.LoggerHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * 快速转换响应对象
 */
public class ApiResponseMapper {

    /**
     * Works like createSingle, but first logs the whole response through its toString.
     */
    public static <T> Function<ApiResponse<T>, T> create() {
        return new Function<ApiResponse<T>, T>() {
            @Override
            public T apply(ApiResponse<T> value) throws Exception {
                LoggerHelper.logMessage("响应结果：" + value.toString());
                if (!value.isSuccess()) {
                    throw new ApiException(value.getMsg(), value.getCode());
                }
                return value.getData();
            }
        };
    }

    /**
     * Takes a raw ApiResponse, so it fits any payload type. The data is dropped and success maps
     * to an empty string, since RxJava 2 streams cannot carry null.
     */
    public static Function<ApiResponse, String> createEmpty() {
        return new Function<ApiResponse, String>() {
            @Override
            public String apply(ApiResponse value) throws Exception {
                if (!value.isSuccess()) {
                    throw new ApiException(value.getMsg(), value.getCode());
                }

                return "";
            }
        };
    }

    public static <T> Function<ApiResponse<T>, T> createSingle() {
        return new Function<ApiResponse<T>, T>() {
            @Override
            public T apply(ApiResponse<T> value) throws Exception {
                // The data is returned unchanged only once isSuccess holds.
                if (!value.isSuccess()) {
                    throw new ApiException(value.getMsg(), value.getCode());
                }

                return value.getData();
            }
        };
    }

    public static Function<ApiResponse, CompletableSource> createCompletable() {
        return new Function<ApiResponse, CompletableSource>() {

            @Override
            public CompletableSource apply(ApiResponse value) throws Exception {
                if (value.isSuccess()) {
                    return Completable.complete();
                } else {
                    // The error is emitted rather than thrown, so downstream receives it as
                    // onError of the returned Completable.
                    Completable completable = Completable.error(new ApiException(value.getMsg(), value.getCode()));
                    return completable;
                }
            }
        };
    }
}

/*
 * Generic callback receiving one value of type T per call.
 */
package com.zalrivo.jawy.api;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}

/*
 * Callback with one no-argument method, onCancelProgress, for cancellation.
 */
package com.zalrivo.jawy.api;

public interface ProgressCancelListener {
    void onCancelProgress();
}

/*
 * Callbacks for a content load's start and its end, with a success flag.
 */
package com.eltevel.core.interfaces;

public interface IContentLoaderCallback<T> {
    void onStartLoading();

    void onLoadEnded(boolean success, T result);
}

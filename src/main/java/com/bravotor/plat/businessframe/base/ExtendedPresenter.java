/*
 * Marker extension of IPresenter that adds no methods of its own.
 */
package com.bravotor.plat.businessframe.base;

public interface ExtendedPresenter<V> extends IPresenter<V> {
}

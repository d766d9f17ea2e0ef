package com.bravotor.plat.businessframe.base;

/**
 * Presenter of an MVP view; V is the view it drives.
 */
public interface IPresenter<V> {
    void initialize();

    void destroy();
}

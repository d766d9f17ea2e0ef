package com.bravotor.plat.businessframe.base;

/**
 * Ties a view contract to its presenter type; it has no members.
 */
public interface TypeMarker<T> {
}

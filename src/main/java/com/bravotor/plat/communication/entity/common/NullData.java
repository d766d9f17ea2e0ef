/*
 * Declares no fields or methods, so any instance carries no data.
 */
package com.bravotor.plat.communication.entity.common;

public class NullData {
}

/*
 * Declares an empty class with no members.
 */
package com.bravotor.vrd.utils;

public class PlayModuleUtils {
}

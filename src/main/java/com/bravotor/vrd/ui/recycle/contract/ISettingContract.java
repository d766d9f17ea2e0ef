/*
 * Declares an empty contract class with no members or nested types.
 */
package com.bravotor.vrd.ui.recycle.contract;

public class ISettingContract {
}

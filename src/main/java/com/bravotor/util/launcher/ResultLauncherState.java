package com.bravotor.util.launcher;

/**
 * Define launcher's state to get result
 */
public enum ResultLauncherState {
    /**
     * Add new states at the end so existing ordinal values stay unchanged.
     */
    START, SUCCESS, CANCEL
}

package com.bravotor.plat.communication.pay.emums;

/**
 * Operator of a remote sub-page condition (MsSubConfigInfo.ConditionInfo.rule); only EQUAL is
 * evaluated.
 */
public enum ConditionOperator {
    EQUAL
}

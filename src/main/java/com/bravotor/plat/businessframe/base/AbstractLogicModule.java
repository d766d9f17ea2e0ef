package com.bravotor.plat.businessframe.base;

/**
 * A module bound by a BusinessLogicImp through bindModule.
 */
public abstract class AbstractLogicModule extends AbstractLogicModuleManagerBean {
}

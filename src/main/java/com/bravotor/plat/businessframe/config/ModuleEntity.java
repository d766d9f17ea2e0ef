package com.bravotor.plat.businessframe.config;

import java.io.Serializable;

/**
 * One module entry of ModuleConfigureEntity (nothing reads its content yet).
 */
public class ModuleEntity implements Serializable {
}

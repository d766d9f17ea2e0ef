/*
 * Runtime-visible annotation for methods, holding a string array that defaults to the single entry
 * "unknown".
 */
package com.bravotor.plat.businessframe.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Remote {
    String[] value() default {"unknown"};
}

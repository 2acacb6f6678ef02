/*
 * Runtime retention keeps the annotation visible to the reflection RxBus.send uses to find
 * receivers.
 */
package com.cn.bravatix.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a registered object that receives the events sent with {@link #code()}. The
 * method takes no parameter.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * With the default -1, the method receives only events sent with code -1.
     */
    int code() default -1;

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}

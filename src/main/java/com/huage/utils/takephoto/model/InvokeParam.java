/*
 * Captures a reflective call (target, method and arguments) so it can run after the permission
 * answer. invoke() rethrows the method's own RuntimeException and wraps other failures.
 */
package com.huage.utils.takephoto.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A TakePhoto call held back until its permissions are granted.
 */
public class InvokeParam {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * Runs the call on the real TakePhoto.
     */
    public Object invoke() {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping means callers see the same runtime exception a direct call would throw;
            // checked causes become IllegalStateException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

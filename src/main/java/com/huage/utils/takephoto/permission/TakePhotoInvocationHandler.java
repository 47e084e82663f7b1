package com.huage.utils.takephoto.permission;

import com.huage.utils.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Puts a permission check in front of every call to a TakePhoto: a call whose check answers WAIT is not
 * run (the host runs it later through {@link PermissionManager#handlePermissionsResult}).
 */
public class TakePhotoInvocationHandler implements InvocationHandler {

    private final InvokeListener listener;
    private Object target;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    /**
     * A proxy with all of target's interfaces.
     */
    public Object bind(Object target) {
        this.target = target;
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        InvokeParam param = new InvokeParam(target, method, args);
        return listener.invoke(param) == PermissionManager.PermissionType.WAIT ? null : param.invoke();
    }
}

/*
 * Wraps a view in a dynamic proxy that forwards each interface call to the attached view, and
 * returns null without calling anything once detachView clears it, so late callbacks are dropped.
 */
package com.minovik.lib_common.net.proxy;

import com.minovik.lib_common.net.root.IMvpView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class MvpViewProxy<V extends IMvpView> implements InvocationHandler {
    private V mView;

    public void detachView() {
        mView = null;
    }

    public Object newProxyInstance(V mView) {
        this.mView = mView;
        return Proxy.newProxyInstance(mView.getClass().getClassLoader(), mView.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Reads the field once so the null check and the call use the same view.
        V mView = this.mView;
        // mvpView not attached to presenter
        if (mView == null) {
            return null;
        }
        return method.invoke(mView, args);
    }
}

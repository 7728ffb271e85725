/*
 * Holds the page for a presenter from attachView on. attachView wraps the page in an MvpViewProxy
 * and keeps the proxy only if it implements the V named in the subclass declaration; otherwise it
 * keeps the page itself. getView returns whichever was kept. detachView and destroy only tell the
 * proxy to detach.
 */
package com.minovik.lib_common.net.root;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.minovik.lib_common.net.proxy.MvpViewProxy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the presenters. The view is kept behind MvpViewProxy, so after detachView the calls of a
 * late callback are dropped instead of reaching a dead page. When the proxy cannot stand for the
 * view type (the page gets that interface from a superclass) the view itself is kept.
 */
public abstract class MvpPresenter<V extends IMvpView> implements IMvpPresenter<V> {
    private MvpViewProxy<V> viewProxy;
    private V view;

    @UiThread
    @Override
    public void attachView(@NonNull V view) {
        // A new proxy for each attach, so attaching again after a detach gets a live proxy.
        viewProxy = new MvpViewProxy<>();
        Object proxy = null;
        try {
            proxy = viewProxy.newProxyInstance(view);
        } catch (IllegalArgumentException e) {
            // The view's interfaces cannot be combined into one proxy.
        }
        Class<?> viewType = getViewType();
        // isInstance makes the cast to V hold; when V cannot be resolved, viewType is null and the
        // page itself is kept.
        if (proxy != null && viewType != null && viewType.isInstance(proxy)) {
            this.view = (V) proxy;
        } else {
            this.view = view;
        }
    }

    public V getView() {
        return view;
    }

    @UiThread
    @Override
    public void detachView() {
        if (viewProxy != null) {
            viewProxy.detachView();
        }
    }

    @UiThread
    @Override
    public void destroy() {
        // Same as detachView, since there is nothing else to release.
        detachView();
    }

    /**
     * The class given as V by the presenter's declaration, e.g. LocationContract.View2 for
     * {@code extends MvpPresenter<LocationContract.View2>}.
     */
    private Class<?> getViewType() {
        Class<?> clazz = getClass();
        // Climbs to the direct subclass of MvpPresenter, so a presenter that extends another
        // presenter still finds V. For Child extends BaseP and BaseP extends MvpPresenter<X>, the
        // loop stops at BaseP and X is read.
        while (clazz.getSuperclass() != null && clazz.getSuperclass() != MvpPresenter.class) {
            clazz = clazz.getSuperclass();
        }
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            // A type variable, as in Foo<V> extends MvpPresenter<V>, matches neither check, so
            // null is returned.
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
            if (argument instanceof ParameterizedType) {
                // For a parameterized V such as Contract.View<T>, the raw interface is used.
                return (Class<?>) ((ParameterizedType) argument).getRawType();
            }
        }
        return null;
    }
}

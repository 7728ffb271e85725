/*
 * Caches one instance per class in a static map guarded by the class lock, and the instances live
 * as long as the process.
 */
package com.minovik.lib_common.net.factory;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one model instance per model class, created on first use with the no-arg
 * constructor.
 */
public class ModelFactory {
    private static final Map<Class<?>, Object> models = new HashMap<>();

    public static synchronized <T> T getModel(Class<T> clazz) {
        Object model = models.get(clazz);
        if (model == null) {
            // Needs an accessible no-arg constructor; any failure is rethrown as
            // IllegalArgumentException that carries the cause.
            try {
                model = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create model " + clazz.getName(), e);
            }
            models.put(clazz, model);
        }
        // cast checks the cached object against clazz instead of casting unchecked.
        return clazz.cast(model);
    }
}

// Replacement for AndroidFire's common module (not published): makes the presenter and model named by a screen's type arguments
// (those its class, or the nearest class it extends, gives BaseActivity / BaseFragment).
package com.jaydenxiao.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class TUtil {
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != BaseActivity.class && c != BaseFragment.class && !(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) arg).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}

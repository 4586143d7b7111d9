/*
 * Finds a generic type argument by walking up the superclass chain to the first parameterized
 * superclass; a null class, an interface or a plain hierarchy yields Object.class.
 */
package com.jalvilin.mybatisplugs.commons.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具
 */
public class ReflectionKit {

    /**
     * 取类(或其最近的带泛型的父类)声明的第 index 个泛型参数, 找不到时返回 Object.class
     */
    public static Class getSuperClassGenricType(Class clazz, int index) {
        Class current = clazz;
        while (current != null && current != Object.class) {
            Type type = current.getGenericSuperclass();
            // The search stops here: if the argument at index is a type variable or a
            // parameterized type such as List<String>, Object.class is returned without looking
            // higher, and a negative index makes params[index] throw.
            if (type instanceof ParameterizedType) {
                Type[] params = ((ParameterizedType) type).getActualTypeArguments();
                if (index < params.length && params[index] instanceof Class) {
                    return (Class) params[index];
                }
                return Object.class;
            }
            current = current.getSuperclass();
        }
        return Object.class;
    }
}

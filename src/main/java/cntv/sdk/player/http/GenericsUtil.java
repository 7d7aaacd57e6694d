/*
 * Reads, through reflection, the type argument a class hands to its generic superclass.
 */
package cntv.sdk.player.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericsUtil {
    /**
     * The first type argument a subclass gives its generic superclass (JsonHttpListener<T>), or
     * Object when there is none.
     */
    public static Class getSuperClassGenricType(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        // For C extends B and B extends Base<Foo>, C's own superclass is not parameterized, so the
        // loop climbs to B and then reads Foo.
        while (!(type instanceof ParameterizedType) && clazz != null && clazz != Object.class) {
            clazz = clazz.getSuperclass();
            type = clazz == null ? null : clazz.getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            return Object.class;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A nested generic argument such as List<String> reduces to its raw class List.
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        return arg instanceof Class ? (Class) arg : Object.class;
    }
}

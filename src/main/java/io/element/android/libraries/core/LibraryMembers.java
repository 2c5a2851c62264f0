package io.element.android.libraries.core;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The members that a library keeps to itself (private or package-private), for the library code
 * merged into app classes. Fields and methods are looked up by name on the
 * owner's class and its superclasses. Enum fields are seen in their unboxed form: the
 * constant's ordinal plus one, 0 for null.
 */
public final class LibraryMembers {
    private LibraryMembers() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) {
        Field field = field(owner, name);
        try {
            Object value = field.get(owner);
            if (field.getType().isEnum()) {
                return (T) Integer.valueOf(value == null ? 0 : ((Enum<?>) value).ordinal() + 1);
            }
            return (T) value;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        Field field = field(owner, name);
        try {
            if (field.getType().isEnum() && value instanceof Integer code) {
                value = code == 0 ? null : field.getType().getEnumConstants()[code - 1];
            }
            field.set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the method of that name that takes as many arguments as given; what it throws is thrown as it is. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Object owner, String name, Object... args) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    try {
                        return (T) method.invoke(owner, args);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw LibraryMembers.<RuntimeException>sneakyThrow(e.getTargetException());
                    }
                }
            }
        }
        throw new IllegalArgumentException("No method " + name + " with " + args.length + " arguments in " + owner.getClass().getName());
    }

    private static Field field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Declared further up, if at all.
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + owner.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Registering a capability sets the static @CapabilityInject fields that name its type. */
public enum CapabilityManager {
    INSTANCE;

    private final Map<String, List<Field>> injectTargets = new HashMap<>();

    public void addInjectTarget(String typeName, Field field) {
        injectTargets.computeIfAbsent(typeName, k -> new ArrayList<>()).add(field);
    }

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<>();
        for (Field field : injectTargets.getOrDefault(type.getName(), new ArrayList<>())) {
            try {
                // Initialised first, as Forge does, so the field's own initialiser cannot undo this.
                Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
                field.setAccessible(true);
                if (!Modifier.isFinal(field.getModifiers())) field.set(null, capability);
                else setFinal(field, capability);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Forge sets static final targets too, as code may declare them "final ... = null". */
    private static void setFinal(Field field, Object value) throws ReflectiveOperationException {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
        long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
        unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
    }
}

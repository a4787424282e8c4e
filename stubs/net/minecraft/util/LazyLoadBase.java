// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util;

public abstract class LazyLoadBase<T> {
    private T value;
    private boolean isLoaded;

    public T func_179281_c() {
        if (!isLoaded) {
            isLoaded = true;
            value = func_179280_b();
        }
        return value;
    }

    protected abstract T func_179280_b();
}

// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> byName = new HashMap<>();
    private final Map<V, K> names = new HashMap<>();
    private final Map<Integer, V> byId = new HashMap<>();
    /**
     * Values are matched by equals here, while Minecraft matches them by identity and iterates by
     * id rather than registration order.
     */
    private final Map<V, Integer> ids = new HashMap<>();
    private final List<V> values = new ArrayList<>();

    public void func_177775_a(int id, K key, V value) {
        byName.put(key, value);
        names.put(value, key);
        byId.put(id, value);
        ids.put(value, id);
        values.add(value);
    }

    public V func_82594_a(K key) { return byName.get(key); }
    public K func_177774_c(V value) { return names.get(value); }
    public int func_148757_b(V value) { return ids.getOrDefault(value, -1); }
    public V func_148754_a(int id) { return byId.get(id); }
    public int size() { return values.size(); }

    @Override public Iterator<V> iterator() { return values.iterator(); }
}

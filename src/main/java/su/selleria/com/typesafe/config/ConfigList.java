package su.selleria.com.typesafe.config;

import java.util.List;

/**
 * Subtype of {@link ConfigValue} representing a list value, as in JSON's
 * <code>[1,2,3]</code> syntax.
 *
 * <p>
 * {@code ConfigList} implements {@code java.util.List<ConfigValue>} so you can
 * use it like a regular Java list. Or call {@link #unwrapped()} to unwrap the
 * list elements into plain Java values.
 */
public interface ConfigList extends List<ConfigValue>, ConfigValue {
    /**
     * Recursively unwraps the list, returning a list of plain Java values such
     * as Integer or String or whatever is in the list.
     *
     * @return a {@code java.util.List}
     */
    @Override
    public List<Object> unwrapped();

    @Override
    ConfigList withOrigin(ConfigOrigin origin);
}

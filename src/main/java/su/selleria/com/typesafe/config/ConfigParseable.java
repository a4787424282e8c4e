package su.selleria.com.typesafe.config;

/**
 * An item that can be parsed into a {@link ConfigObject}, as returned by
 * {@link ConfigIncludeContext#relativeTo(String)}.
 */
public interface ConfigParseable {
    /**
     * Parses this item.
     *
     * @param baseOptions options to parse with
     * @return the parsed object
     */
    ConfigObject parse(ConfigParseOptions baseOptions);

    /**
     * Describes where this item comes from.
     *
     * @return the origin of this item
     */
    ConfigOrigin origin();

    /**
     * Returns the options for this item.
     */
    ConfigParseOptions options();
}

package su.selleria.com.typesafe.config;

/**
 * Contextual data and utilities needed to
 * implement include statements in files. Objects
 * implementing this interface are responsible for
 * resolving the <code>what</code> parameter according
 * to their semantics (e.g. filename, resource name,
 * URL or whatever else) and building the resolved
 * {@link ConfigParseable}.
 */
public interface ConfigIncludeContext {
    /**
     * Returns a context that uses the given parse options.
     *
     * @param options parse options to use
     * @return a context with these options
     */
    public ConfigIncludeContext setParseOptions(ConfigParseOptions options);

    /**
     * Parse options of this context.
     */
    public ConfigParseOptions parseOptions();

    /**
     * Create a parseable item representing the given name, relative
     * to the file we're currently parsing.
     *
     * @param name
     *            filename presumed to be relative to current file
     * @return a <code>ConfigParseable</code>
     */
    public ConfigParseable relativeTo(String name);
}

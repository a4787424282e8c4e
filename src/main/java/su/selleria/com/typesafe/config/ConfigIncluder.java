package su.selleria.com.typesafe.config;

/**
 * This interface is used to change how include statements are handled when
 * parsing a file, e.g. <code>include "another-file.conf"</code>.
 */
public interface ConfigIncluder {
    /**
     * Returns a new includer that falls back to the given includer
     * to resolve includes that this includer does not understand.
     *
     * @param fallback the fallback includer
     * @return a new includer
     */
    public ConfigIncluder withFallback(ConfigIncluder fallback);

    /**
     * Parses another item to be included.
     *
     * @param context
     *            context giving the original file or other resource doing
     *            the including
     * @param what
     *            thing to include
     * @return a ConfigObject
     */
    public ConfigObject include(ConfigIncludeContext context, String what);
}

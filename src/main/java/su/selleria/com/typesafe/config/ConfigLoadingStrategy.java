package su.selleria.com.typesafe.config;

/**
 * Responsible for loading a {@link Config} object from an application's base source.
 */
public interface ConfigLoadingStrategy {

    /**
     * Returns effective {@link Config} for the current application instance.
     *
     * @param options parse options to use
     */
    Config parseApplicationConfig(ConfigParseOptions options);
}

package su.selleria.com.typesafe.config;

/**
 * Includer for classpath resources.
 */
public interface ConfigIncluderClasspath {
    public ConfigObject includeResources(ConfigIncludeContext context, String resource);
}

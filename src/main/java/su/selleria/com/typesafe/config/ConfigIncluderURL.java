/*
 * Declares a hook that turns a URL include into a ConfigObject, given the including context.
 */
package su.selleria.com.typesafe.config;

import java.net.URL;

/**
 * Includer for URLs.
 */
public interface ConfigIncluderURL {
    public ConfigObject includeURL(ConfigIncludeContext context, URL url);
}

/*
 * Declares a hook that turns a File include into a ConfigObject, given the including context.
 */
package su.selleria.com.typesafe.config;

import java.io.File;

/**
 * Includer for files.
 */
public interface ConfigIncluderFile {
    public ConfigObject includeFile(ConfigIncludeContext context, File file);
}

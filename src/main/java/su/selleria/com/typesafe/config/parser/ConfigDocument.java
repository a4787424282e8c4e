/*
 * Path-based document interface: withValueText, withValue and withoutPath each return a
 * ConfigDocument, hasPath tests a path, and render yields a String.
 */
package su.selleria.com.typesafe.config.parser;

import su.selleria.com.typesafe.config.ConfigValue;

public interface ConfigDocument {
    ConfigDocument withValueText(String path, String newValueText);

    ConfigDocument withValue(String path, ConfigValue newValue);

    ConfigDocument withoutPath(String path);

    boolean hasPath(String path);

    String render();
}

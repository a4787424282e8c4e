package su.selleria.com.typesafe.config;

/**
 * The type of a configuration value. This is JSON-like, so it has OBJECT,
 * LIST, NUMBER, BOOLEAN, STRING, and NULL.
 */
public enum ConfigValueType {
    OBJECT,
    LIST,
    NUMBER,
    BOOLEAN,
    NULL,
    STRING;
}

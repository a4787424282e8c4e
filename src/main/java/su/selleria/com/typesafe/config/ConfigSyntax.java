package su.selleria.com.typesafe.config;

/**
 * Syntax of a document: JSON, HOCON, or Java properties.
 */
public enum ConfigSyntax {
    /**
     * JSON.
     **/
    JSON,
    /**
     * HOCON.
     **/
    CONF,
    /**
     * Standard Java properties format.
     **/
    PROPERTIES;
}

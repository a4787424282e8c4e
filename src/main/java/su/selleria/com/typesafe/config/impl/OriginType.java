/*
 * Enum of four constants tagging an origin as generic, file, URL or resource.
 */
package su.selleria.com.typesafe.config.impl;

enum OriginType {
    GENERIC,
    FILE,
    URL,
    RESOURCE
}

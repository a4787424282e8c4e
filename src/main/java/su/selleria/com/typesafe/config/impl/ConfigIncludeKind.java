/*
 * Enum of four include kinds with no fields or methods.
 */
package su.selleria.com.typesafe.config.impl;

enum ConfigIncludeKind {
    URL,
    FILE,
    CLASSPATH,
    HEURISTIC;
}

/*
 * Public interface whose only method, render, returns a String.
 */
package su.selleria.com.typesafe.config.parser;

public interface ConfigNode {
    String render();
}

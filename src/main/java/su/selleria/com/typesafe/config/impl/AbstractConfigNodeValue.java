/*
 * Abstract subclass of AbstractConfigNode that adds no members or behaviour.
 */
package su.selleria.com.typesafe.config.impl;

abstract class AbstractConfigNodeValue extends AbstractConfigNode {
}

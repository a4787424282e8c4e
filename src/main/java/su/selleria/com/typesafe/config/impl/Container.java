/*
 * Extends ConfigValue with a replaceChild operation that returns an AbstractConfigValue, and a
 * boolean hasDescendant test.
 */
package su.selleria.com.typesafe.config.impl;

import su.selleria.com.typesafe.config.ConfigValue;

/**
 * Tree node (has children).
 */
interface Container extends ConfigValue {
    AbstractConfigValue replaceChild(AbstractConfigValue child, AbstractConfigValue replacement);

    boolean hasDescendant(AbstractConfigValue descendant);
}

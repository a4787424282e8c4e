/*
 * Extends ConfigMergeable with one method, toFallbackValue, which returns a ConfigValue.
 */
package su.selleria.com.typesafe.config.impl;

import su.selleria.com.typesafe.config.ConfigMergeable;
import su.selleria.com.typesafe.config.ConfigValue;

interface MergeableValue extends ConfigMergeable {
    ConfigValue toFallbackValue();
}

/*
 * Exposes a collection of AbstractConfigValue instances through unmergedValues.
 */
package su.selleria.com.typesafe.config.impl;

import java.util.Collection;

interface Unmergeable {
    Collection<? extends AbstractConfigValue> unmergedValues();
}

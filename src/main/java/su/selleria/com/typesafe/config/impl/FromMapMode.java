/*
 * Enum of two constants choosing whether map keys are read as paths or as keys.
 */
package su.selleria.com.typesafe.config.impl;

enum FromMapMode {
    KEYS_ARE_PATHS,
    KEYS_ARE_KEYS
}

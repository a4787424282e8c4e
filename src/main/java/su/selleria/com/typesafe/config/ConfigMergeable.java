package su.selleria.com.typesafe.config;

/**
 * An object that can be merged with a fallback.
 */
public interface ConfigMergeable {
    /**
     * Returns an object with fallback values taken from {@code other}.
     */
    ConfigMergeable withFallback(ConfigMergeable other);
}

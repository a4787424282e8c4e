package su.selleria.com.typesafe.config;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks keys that may be missing from a configuration object.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Optional {}

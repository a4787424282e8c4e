/*
 * Joins the general, file, URL and classpath includer interfaces into one type that declares
 * nothing further.
 */
package su.selleria.com.typesafe.config.impl;

import su.selleria.com.typesafe.config.ConfigIncluder;
import su.selleria.com.typesafe.config.ConfigIncluderClasspath;
import su.selleria.com.typesafe.config.ConfigIncluderFile;
import su.selleria.com.typesafe.config.ConfigIncluderURL;

interface FullIncluder extends ConfigIncluder, ConfigIncluderFile, ConfigIncluderURL, ConfigIncluderClasspath {
}

/*
 * A Container that builds a replacement value from a ResolveContext and a skipping count.
 */
package su.selleria.com.typesafe.config.impl;

interface ReplaceableMergeStack extends Container {
    AbstractConfigValue makeReplacement(ResolveContext context, int skipping);
}

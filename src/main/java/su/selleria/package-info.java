/**
 * Parameters and method return values in this package default to non-null.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
package su.selleria;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

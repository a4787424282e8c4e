// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call.
package mcp;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PACKAGE, ElementType.TYPE})
public @interface MethodsReturnNonnullByDefault {
}

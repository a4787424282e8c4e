// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

/** Forge registers the item handler capability at its own start. */
public class CapabilityItemHandler {
    public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY;

    static {
        try {
            CapabilityManager.INSTANCE.addInjectTarget(IItemHandler.class.getName(), CapabilityItemHandler.class.getField("ITEM_HANDLER_CAPABILITY"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        CapabilityManager.INSTANCE.register(IItemHandler.class, null, () -> null);
    }
}

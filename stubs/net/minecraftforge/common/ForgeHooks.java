// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.common;

import net.minecraft.item.ItemStack;

public class ForgeHooks {
    public static ItemStack getContainerItem(ItemStack stack) {
        return stack.func_77973_b().hasContainerItem(stack) ? stack.func_77973_b().getContainerItem(stack) : ItemStack.field_190927_a;
    }
}

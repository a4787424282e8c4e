// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistry;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>((name, block) -> Block.field_149771_c.func_177775_a(Block.field_149771_c.size(), name, block));
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>((name, item) -> Item.field_150901_e.func_177775_a(Item.field_150901_e.size(), name, item));
    public static final ForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<>((name, recipe) -> { });
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>((name, sound) -> { });
}

// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

public class Blocks {
    public static final Block field_150350_a = register(0, "air", new Block(Material.field_151579_a), false);
    /**
     * Stone's item is a plain ItemBlock without subtypes here; Minecraft's has subtypes for the
     * stone variants.
     */
    public static final Block field_150348_b = register(1, "stone", new Block(Material.field_151576_e), true);

    private static Block register(int id, String name, Block block, boolean withItem) {
        block.setRegistryName(new ResourceLocation(name)).func_149663_c(name);
        Block.field_149771_c.func_177775_a(id, block.getRegistryName(), block);
        if (withItem) {
            Item item = new ItemBlock(block).setRegistryName(block.getRegistryName());
            Item.field_150901_e.func_177775_a(id, item.getRegistryName(), item);
        }
        return block;
    }
}

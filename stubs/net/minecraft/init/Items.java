// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_190931_a = register(0, "air", new Item());
    public static final Item field_151034_e = register(260, "apple", new Item());
    /**
     * Coal is a plain Item without subtypes here; Minecraft's coal item has subtypes for coal and
     * charcoal.
     */
    public static final Item field_151044_h = register(263, "coal", new Item());
    public static final Item field_151042_j = register(265, "iron_ingot", new Item());
    public static final Item field_151043_k = register(266, "gold_ingot", new Item());
    public static final Item field_151045_i = register(264, "diamond", new Item().func_77637_a(net.minecraft.creativetab.CreativeTabs.field_78026_f));
    public static final Item field_151055_y = register(280, "stick", new Item());

    private static Item register(int id, String name, Item item) {
        item.setRegistryName(new ResourceLocation(name)).func_77655_b(name);
        Item.field_150901_e.func_177775_a(id, item.getRegistryName(), item);
        return item;
    }
}

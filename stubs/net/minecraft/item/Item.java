// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    protected static final Map<Block, Item> field_179220_a = new HashMap<>();

    protected int field_77777_bU = 64;
    protected boolean field_77787_bX;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;
    private Item field_77700_c;

    public static Item func_150898_a(Block block) { return field_179220_a.getOrDefault(block, Items.field_190931_a); }
    public static Item func_150899_d(int id) { return field_150901_e.func_148754_a(id); }
    public static int func_150891_b(Item item) { return item == null ? 0 : field_150901_e.func_148757_b(item); }
    /**
     * Looks up only by name; Minecraft also accepts a numeric id string when no name matches.
     */
    public static Item func_111206_d(String id) { return field_150901_e.func_82594_a(new ResourceLocation(id)); }

    public Item func_77625_d(int max) { field_77777_bU = max; return this; }
    public int getItemStackLimit(ItemStack stack) { return field_77777_bU; }
    public int func_77647_b(int damage) { return 0; }
    public boolean func_77614_k() { return field_77787_bX; }
    public Item func_77637_a(CreativeTabs tab) { field_77701_a = tab; return this; }

    public boolean func_194125_a(CreativeTabs target) {
        return field_77701_a != null && (target == CreativeTabs.field_78027_g || target == field_77701_a);
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    public Item func_77655_b(String name) { field_77774_bZ = name; return this; }
    public String func_77658_a() { return "item." + field_77774_bZ; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }

    /** Without language files the display name is the translation key with ".name". */
    public String func_77653_i(ItemStack stack) { return func_77667_c(stack) + ".name"; }

    public Item func_77642_a(Item container) { field_77700_c = container; return this; }
    public boolean hasContainerItem(ItemStack stack) { return field_77700_c != null; }
    public ItemStack getContainerItem(ItemStack stack) { return hasContainerItem(stack) ? new ItemStack(field_77700_c) : ItemStack.field_190927_a; }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /**
     * Always COMMON here; in Forge this follows getRarity, which gives RARE for an enchanted
     * stack.
     */
    public IRarity getForgeRarity(ItemStack stack) { return EnumRarity.COMMON; }

    public FontRenderer getFontRenderer(ItemStack stack) { return null; }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}

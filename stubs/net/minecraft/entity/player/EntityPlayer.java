// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71069_bz;
    public Container field_71070_bA;
    protected final GameProfile field_146106_i;
    public final java.util.List<ITextComponent> receivedMessages = new java.util.ArrayList<>();

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.field_146106_i = profile;
        this.field_71069_bz = new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer player) { return true; }
        };
        this.field_71070_bA = field_71069_bz;
    }

    public GameProfile func_146103_bH() { return field_146106_i; }

    @Override
    public String func_70005_c_() { return field_146106_i.getName(); }

    /** Messages a player was told are kept, so a run can read them. */
    public void func_145747_a(ITextComponent message) { receivedMessages.add(message); }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }

    public void func_71053_j() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /** Without a world of entities to drop into, the stack goes back into the inventory. */
    public Object func_71019_a(ItemStack stack, boolean unused) {
        field_71071_by.func_70441_a(stack);
        return null;
    }

    public ItemStack func_184614_ca() { return field_71071_by.func_70448_g(); }

    public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? func_184614_ca() : field_71071_by.field_184439_c.get(0); }
}

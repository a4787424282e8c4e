// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

/** A stack travels as its NBT text. */
public class ByteBufUtils {
    public static void writeItemStack(ByteBuf to, ItemStack stack) {
        byte[] text = stack.func_77955_b(new NBTTagCompound()).toString().getBytes(StandardCharsets.UTF_8);
        to.writeInt(text.length);
        to.writeBytes(text);
    }

    public static ItemStack readItemStack(ByteBuf from) {
        try {
            return new ItemStack(JsonToNBT.func_180713_a(from.readCharSequence(from.readInt(), StandardCharsets.UTF_8).toString()));
        } catch (NBTException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

/*
 * Unit checks, with no Host, for CollectionBackedInventory, the NBT helpers in ModUtilsKt,
 * StaticSlot, and the player-inventory slot layout. Each inventory wraps a NonNullList of empty
 * stacks and is given a callback that counts change notifications in changes. The tests reset that
 * count before an action and compare it afterwards.
 */
package su.selleria.BApi.utils.forge;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

class InventoryTest {
    /**
     * Incremented by the inventory's change callback; tests reset it right before the step they
     * measure.
     */
    private int changes;

    private CollectionBackedInventory inventory(int slots) {
        // The callback is a Kotlin Function0, so it returns Unit.INSTANCE.
        return new CollectionBackedInventory(() -> { changes++; return kotlin.Unit.INSTANCE; }, NonNullList.func_191197_a(slots, ItemStack.field_190927_a), "container.test");
    }

    @Test
    void addItemTopsUpMatchingStacksAndReturnsTheRest() {
        CollectionBackedInventory inv = inventory(2);
        inv.func_70299_a(0, new ItemStack(Items.field_151045_i, 60));
        inv.func_70299_a(1, new ItemStack(Items.field_151034_e, 64));
        changes = 0;

        // 60 diamonds plus 10 fill slot 0 to 64, and 70-64=6 are returned. The full apple slot
        // takes none. One notification follows.
        ItemStack rest = inv.addItem(new ItemStack(Items.field_151045_i, 10));
        assertEquals(64, inv.func_70301_a(0).func_190916_E());
        assertEquals(6, rest.func_190916_E());
        assertEquals(1, changes);

        changes = 0;
        // No stack matches the sticks and no slot is empty, so all 5 come back and no notification
        // fires.
        assertEquals(5, inv.addItem(new ItemStack(Items.field_151055_y, 5)).func_190916_E());
        assertEquals(0, changes);
        // Index 7 lies past the two slots; the test expects an empty stack there, not an
        // exception.
        assertTrue(inv.func_70301_a(7).func_190926_b());
    }

    @Test
    void inventoryRoundTripsThroughNbtSlotForSlot() {
        CollectionBackedInventory inv = inventory(3);
        // Metadata 2 and a custom "owner" tag must both survive the round trip.
        ItemStack named = new ItemStack(Items.field_151045_i, 3, 2);
        StackUtils.INSTANCE.getTagCompoundForWrite(named).func_74778_a("owner", "Alex");
        inv.func_70299_a(1, named);
        NBTTagCompound tag = ModUtilsKt.setInventory(new NBTTagCompound(), "stock", inv);

        CollectionBackedInventory back = inventory(3);
        // Slot 0 holds a stick before reading; the saved empty slot must overwrite it.
        back.func_70299_a(0, new ItemStack(Items.field_151055_y));
        ModUtilsKt.readInventory(tag, "stock", back);
        assertTrue(back.func_70301_a(0).func_190926_b());
        assertTrue(ItemStack.func_77989_b(named, back.func_70301_a(1)));
        assertTrue(back.func_70301_a(2).func_190926_b());

        List<ItemStack> list = new ArrayList<>(List.of(new ItemStack(Items.field_151034_e)));
        // The list starts with one apple; reading is expected to resize it to the saved two
        // entries, with the empty stack first.
        ModUtilsKt.readItemStackArray(ModUtilsKt.setItemStackArray(new NBTTagCompound(), "l", List.of(ItemStack.field_190927_a, named)), "l", list);
        assertEquals(2, list.size());
        assertTrue(list.get(0).func_190926_b());
    }

    @Test
    void staticSlotRefusesThePlayerAndPlayerInventoryIsLaidOut() {
        EntityPlayerSP player = new EntityPlayerSP(new WorldClient(0), new GameProfile(UUID.randomUUID(), "Alex"));
        CollectionBackedInventory inv = inventory(1);
        inv.func_70299_a(0, new ItemStack(Items.field_151045_i, 5));
        StaticSlot slot = new StaticSlot(inv, 0, 0, 0);
        // Given the player or an apple stack, the first two calls return false, and the call with
        // 1 returns an empty stack.
        assertFalse(slot.func_82869_a(player));
        assertFalse(slot.func_75214_a(new ItemStack(Items.field_151034_e)));
        assertTrue(slot.func_75209_a(1).func_190926_b());
        // What the server syncs still reaches the slot.
        slot.func_75215_d(new ItemStack(Items.field_151034_e, 2));
        assertEquals(2, inv.func_70301_a(0).func_190916_E());

        List<Slot> slots = new ArrayList<>();
        // Adds slots at origin (8,84); the callback collects each slot and returns it unchanged.
        ModUtilsKt.addPlayerInventory(player, 8, 84, s -> { slots.add(s); return s; });
        // 27 main-grid slots, indices 9 to 35, come first, then the 9 hotbar slots from index 0.
        assertEquals(36, slots.size());
        assertEquals(9, slots.get(0).getSlotIndex());
        assertEquals(35, slots.get(26).getSlotIndex());
        // Slot list entry 26 is column 8 of row 2: x = 8+8*18 = 152, y = 84+2*18 = 120.
        assertEquals(8 + 8 * 18, slots.get(26).field_75223_e);
        assertEquals(84 + 36, slots.get(26).field_75221_f);
        assertEquals(0, slots.get(27).getSlotIndex());
        // The hotbar sits 58 below the origin, four units under the three 18-unit rows (54).
        assertEquals(84 + 58, slots.get(27).field_75221_f);
    }
}

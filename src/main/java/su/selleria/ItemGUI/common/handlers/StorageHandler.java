/*
 * Static storage of item units per GUIType, kept both as a list and as a map from item-with-meta
 * to unit. PacketAddItems fills both, and the tooltip handler reads the map.
 */
package su.selleria.ItemGUI.common.handlers;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.selleria.BApi.utils.forge.ItemWithMeta;
import su.selleria.ItemGUI.common.ui.GUIType;

public class StorageHandler {
    public static HashMap<GUIType, ArrayList<ItemUnit>> items = new HashMap<>();
    public static HashMap<GUIType, HashMap<ItemWithMeta, ItemUnit>> itemsByID = new HashMap<>();

    static {
        // Only ITEM_BLOCKED gets entries, so lookups for any other type return null. Its list
        // starts with 128 units, all with unit id 1, item id 1, meta 1 and lore "asdf", while the
        // map starts empty.
        items.put(GUIType.ITEM_BLOCKED, new ArrayList<ItemUnit>());
        for (int i = 0; i < 128; i++)
            items.get(GUIType.ITEM_BLOCKED).add(new ItemUnit(1, 1, 1, "asdf"));
        itemsByID.put(GUIType.ITEM_BLOCKED, new HashMap<>());
    }

    public static class ItemUnit {
        public final ItemStack item;
        public final String lore;
        public final int ID;
        public final int origIID, origMeta;
        /**
         * Keeps the numeric item id and meta beside a count-1 stack, since PacketAddItems writes
         * these raw values.
         */
        public ItemUnit(int unitID, int itemID, int meta, String lore) {
            this.item = new ItemStack(Item.func_150899_d(itemID), 1, meta);
            this.lore = lore;
            this.ID = unitID;
            this.origIID = itemID;
            this.origMeta = meta;
        }
    }
}

/*
 * Drives the ItemGUI client in a headless host. A shared @BeforeAll fills the blocked-items list
 * and joins one player, and each test then presses keys or clicks buttons and inspects drawn text,
 * tooltips, chat or written files. drawn() clears the font renderer's record, redraws the current
 * screen and strips the '@' suffix from each string, so tests compare plain text. Modifier keys
 * are added to Keyboard.held before a press and cleared after each test, so Shift, Ctrl or Alt
 * cannot leak into the next test. All tests share one client and one list, so state such as placed
 * tile entities carries over between them.
 */
package su.selleria.ItemGUI;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.HeadlessException;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import su.selleria.ItemGUI.client.GUI.GUIBlocker;
import su.selleria.ItemGUI.common.handlers.StorageHandler;
import su.selleria.ItemGUI.common.ui.GUIType;

class ClientTest {
    @TempDir
    static File dir;
    static Minecraft mc;

    /** The server's blocked list: a diamond of meta 2, apples of every meta, then eleven sticks. */
    @BeforeAll
    static void start() throws Exception {
        Host.start(Side.CLIENT, dir);
        // The list is cleared before filling so it holds exactly these 13 units, with ids 1 to 13.
        // The third argument is 2 for the diamond, -1 for the apple and 3 to 13 for the sticks.
        List<StorageHandler.ItemUnit> list = StorageHandler.items.get(GUIType.ITEM_BLOCKED);
        list.clear();
        list.add(new StorageHandler.ItemUnit(1, 264, 2, "diamond two"));
        list.add(new StorageHandler.ItemUnit(2, 260, -1, "any apple"));
        for (int i = 3; i <= 13; i++) list.add(new StorageHandler.ItemUnit(i, 280, i, "stick " + i));
        // The join happens after the list is set, and the blocker test expects the client's
        // look-up to hold all 13 entries.
        Host.join("Alex");
        mc = Minecraft.func_71410_x();
    }

    @AfterEach
    void letGo() {
        Keyboard.held.clear();
    }

    static List<String> drawn() {
        mc.field_71466_p.drawn.clear();
        mc.field_71462_r.func_73863_a(0, 0, 0);
        // lastIndexOf keeps any '@' inside the text itself and drops only the appended suffix.
        return mc.field_71466_p.drawn.stream().map(text -> text.substring(0, text.lastIndexOf('@'))).collect(Collectors.toList());
    }

    static void click(String text) {
        // get() fails the test with NoSuchElementException if no button has that label.
        Host.click(Host.buttons().stream().filter(b -> text.equals(b.field_146126_j)).findFirst().get());
    }

    @Test
    void blockerKeyShowsTheServersItemsAPageAtATimeAndWrapsAround() {
        // Only the packets fill the look-up by item and meta.
        assertEquals(13, StorageHandler.itemsByID.get(GUIType.ITEM_BLOCKED).size());
        // 13 entries over 5 pages means three per page. Page 1 holds the diamond, the apple and
        // stick 3, and page 5 holds stick 13 alone; "<" on page 1 wraps to page 5, and ">" on page
        // 5 wraps back to page 1.
        Host.pressKey(Keyboard.KEY_B);
        assertTrue(mc.field_71462_r instanceof GUIBlocker);
        List<String> page = drawn();
        assertTrue(page.containsAll(List.of("Page 1 / 5", "diamond two", "any apple", "stick 3")) && !page.contains("stick 4"), page::toString);
        click("<");
        page = drawn();
        assertTrue(page.containsAll(List.of("Page 5 / 5", "stick 13")), page::toString);
        click(">");
        assertTrue(drawn().contains("Page 1 / 5"));
    }

    static List<String> tooltip(Item item, int meta) {
        return new ItemStack(item, 1, meta).func_82840_a(mc.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL);
    }

    @Test
    void tooltipShowsTheLoreForTheExactMetaOrForEveryMeta() {
        // Meta 2 matches the diamond entry exactly. Meta 3 has no entry, so the tooltip has only
        // its one line, while the apple entry's -1 matches meta 7.
        assertTrue(tooltip(Items.field_151045_i, 2).contains("diamond two"));
        assertEquals(1, tooltip(Items.field_151045_i, 3).size());
        assertTrue(tooltip(Items.field_151034_e, 7).contains("any apple"));
    }

    /** Shift+Ctrl+B looking at the block at pos (none: at nothing); returns the chat's last line. */
    static String copyChestAt(BlockPos pos) {
        // A null pos makes a MISS result, and any other pos makes a BLOCK hit at it.
        mc.field_71476_x = new RayTraceResult(pos == null ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK, pos);
        Keyboard.held.addAll(List.of(Keyboard.KEY_LSHIFT, Keyboard.KEY_LCONTROL));
        Host.pressKey(Keyboard.KEY_B);
        // Reads the last chat line, so each call checks only the message from its own key press.
        return mc.field_71456_v.func_146158_b().field_146252_h.get(mc.field_71456_v.func_146158_b().field_146252_h.size() - 1).func_150260_c();
    }

    @Test
    void chestToClipboardSaysWhyNotWithoutBlockTileEntityOrInventory() {
        assertEquals("You must hover over block and not MISS", copyChestAt(null));
        BlockPos pos = new BlockPos(1, 2, 3);
        // The same pos is first empty, then holds a bare TileEntity with no capabilities, which
        // gives the second and third messages in turn.
        assertEquals("TE not found at " + pos, copyChestAt(pos));
        mc.field_71441_e.func_175690_a(pos, new TileEntity());
        assertEquals("Inv not found at " + pos, copyChestAt(pos));

        BlockPos chest = new BlockPos(4, 5, 6);
        // This tile entity answers only the item handler capability, with two slots holding 1 and
        // 2 diamonds (slot + 1).
        mc.field_71441_e.func_175690_a(chest, new TileEntity() {
            @Override
            public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
                return capability != CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? null : CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(new IItemHandler() {
                    public int getSlots() { return 2; }

                    public ItemStack getStackInSlot(int slot) { return new ItemStack(Items.field_151045_i, slot + 1); }
                });
            }
        });
        // The text is built, then handed to the system clipboard, which a headless test run lacks.
        assertThrows(HeadlessException.class, () -> copyChestAt(chest));
    }

    @Test
    void shiftAltBDumpsTheInventoryIconsAsPngs() {
        // Slot 3 gets one apple, and the expected file is named after the apple's unlocalized name
        // plus .png.
        mc.field_71439_g.field_71071_by.func_70299_a(3, new ItemStack(Items.field_151034_e));
        Keyboard.held.addAll(List.of(Keyboard.KEY_LSHIFT, Keyboard.KEY_LMENU));
        Host.pressKey(Keyboard.KEY_B);
        // One render pass writes the files, and the screen is closed afterwards, which the null
        // check confirms.
        mc.field_71462_r.func_73863_a(0, 0, 0);
        assertTrue(new File(dir, "itemdumps/item.apple.name.png").isFile());
        assertNull(mc.field_71462_r);
    }

    @Test
    void inGameMenuHidesLanAndMovesTheOtherButtonsDown() {
        mc.func_147108_a(new GuiIngameMenu());
        // Expected y values are offsets from a quarter of the screen height: with height 240 the
        // quarter is 60, so button 4 sits at 60 + 24 - 16 + 32 = 100 and button 1 at 60 + 120 - 16
        // + 16 = 180. Button 7 must be hidden.
        int quarter = mc.field_71462_r.field_146295_m / 4;
        assertEquals(6, Host.buttons().size());
        for (GuiButton b : Host.buttons()) {
            if (b.field_146127_k == 7) assertFalse(b.field_146125_m);
            if (b.field_146127_k == 4) assertEquals(quarter + 24 - 16 + 32, b.field_146129_i);
            if (b.field_146127_k == 6) assertEquals(quarter + 48 - 16 + 32, b.field_146129_i);
            if (b.field_146127_k == 1) assertEquals(quarter + 120 - 16 + 16, b.field_146129_i);
        }
    }
}

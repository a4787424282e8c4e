/*
 * Writes a config whose box 0 holds 47 items, more than one page, and starts a client in single
 * player before any test runs. The tests share one player and its counters, so @Order fixes their
 * sequence: drop lists and counts synced on join, then the roulette screen with its pages and
 * colours, then two rolls. Buttons are found by their visible label and clicked through the host.
 * After each roll the server inventory and both the server and the client counter are checked.
 */
package su.selleria.notSoMuchNewYear;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.notSoMuchNewYear.BoxDropHandler.DropItemDefinition;
import su.selleria.notSoMuchNewYear.ui.DropChance;
import su.selleria.notSoMuchNewYear.ui.SurpriseContainer;
import su.selleria.notSoMuchNewYear.ui.SurpriseGui;

/** Single player: box 0 holds an apple (100), 45 coal (50) and a legendary diamond (1), legendaryEvery = 2. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SurpriseBoxClientTest {
    @TempDir
    static File dir;
    /**
     * Shared by the ordered tests; the two boxes given in start are used up by the rolls test.
     */
    static EntityPlayerMP player;
    /**
     * Taken before join, so the first test can show that joining replaced the map with the
     * server's.
     */
    static Map<Integer, BoxDropHandler.DropList> listsBeforeJoin;

    @BeforeAll
    static void start() throws Exception {
        StringBuilder items = new StringBuilder("{ item = \"minecraft:apple\", weight = 100 }, { item = \"minecraft:diamond\", weight = 1, legendary = true }");
        // Forty-five coal entries plus the apple and the diamond make the 47 items the first test
        // expects.
        for (int i = 0; i < 45; i++) items.append(", { item = \"minecraft:coal\", weight = 50 }");
        new File(dir, "config").mkdirs();
        Files.write(new File(dir, "config/not_so_much_new_year.conf").toPath(),
                ("boxes { \"0\" { legendaryEvery = 2, items = [" + items + "] } }").getBytes(StandardCharsets.UTF_8));
        Host.start(Side.CLIENT, dir);
        listsBeforeJoin = BoxDropHandler.INSTANCE.getLists();
        player = Host.join("Player");
        // Two boxes in the selected slot, one for each opening in the rolls test.
        player.field_71071_by.func_70299_a(0, new ItemStack(ItemRegistry.INSTANCE.getSurpriseBox(), 2, 0));
    }

    static SurpriseGui rightClick() {
        Item box = player.func_184614_ca().func_77973_b();
        box.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        // The right-click is expected to make a SurpriseGui the current screen; the cast fails
        // otherwise.
        return (SurpriseGui) Minecraft.func_71410_x().field_71462_r;
    }

    /** The shown screen's button with that text. */
    static GuiButton button(String text) {
        // get() throws if no button on the current screen has that label.
        return Host.buttons().stream().filter(b -> b.field_146126_j.equals(text)).findFirst().get();
    }

    static void click(String text) {
        Host.click(button(text));
    }

    @Test
    @Order(1)
    void dropListsAndCountsComeFromTheServerOnJoin() {
        Map<Integer, BoxDropHandler.DropList> lists = BoxDropHandler.INSTANCE.getLists();
        assertNotSame(listsBeforeJoin, lists);
        assertEquals(47, lists.get(0).getArrayOfItems().size());
        assertEquals(2, lists.get(0).getLegendaryEvery());
        assertSame(Items.field_151045_i, lists.get(0).getLegendaryArrayOfItems().get(0).getStack().func_77973_b());

        BoxOpenCounter.get(player).increment(0);
        // Posting a login event sends the server count to the client, so the client counter reads
        // the 1 just added.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, BoxOpenCounter.get(Minecraft.func_71410_x().field_71439_g).getCount(0));
        // Both counters are reset so the rolls test can expect counts of exactly 1 and then 2.
        BoxOpenCounter.get(player).setAll(Map.of());
        BoxOpenCounter.get(Minecraft.func_71410_x().field_71439_g).setAll(Map.of());
    }

    @Test
    @Order(2)
    void rightClickOpensTheRouletteWithPagesAndRarityColours() throws Exception {
        SurpriseGui gui = rightClick();
        assertEquals(0, ((SurpriseContainer) player.field_71070_bA).getMeta());
        assertSame(BoxDropHandler.INSTANCE.findListFor(0), gui.getDropList());
        // Forty-seven items fill two pages; "<<" on page 0 wraps to page 1 and ">>" on page 1
        // wraps back to 0.
        assertEquals(2, gui.getTotalPages());
        click("<<");
        assertEquals(1, gui.getPage());
        click(">>");
        assertEquals(0, gui.getPage());

        List<DropItemDefinition> items = gui.getDropList().getArrayOfItems();
        // Index 0 is the apple (weight 100, Common), index 2 a coal entry (weight 50, Rare), and
        // index 1 the diamond, which gets the legendary colour whatever its rarity.
        assertEquals(DropChance.Common.bitColor, gui.cellColor(items.get(0), gui.calculateRarity(items.get(0))));
        assertEquals(DropChance.Rare.bitColor, gui.cellColor(items.get(2), gui.calculateRarity(items.get(2))));
        assertEquals(SurpriseGui.Companion.getLEGENDARY_CELL_COLOR(), gui.cellColor(items.get(1), gui.calculateRarity(items.get(1))));
        // Closes the screen so the next test's right-click opens a fresh one.
        player.func_71053_j();
    }

    @Test
    @Order(3)
    void rollsGiveTheServersDropAndTheSecondOpeningIsLegendary() throws Exception {
        for (int opening = 1; opening <= 2; opening++) {
            SurpriseGui gui = rightClick();
            click("Крутить");
            // The item the roulette stops on; the checks below confirm the server gave this same
            // item.
            ItemStack drop = gui.getRulletItems().get(gui.getResultingItem()).getStack();
            // The claim button stays disabled while the roulette is still turning.
            assertFalse(button("Получить награду").field_146124_l);
            assertEquals(2 - opening, player.field_71071_by.field_70462_a.stream()
                    .filter(s -> s.func_77973_b() == ItemRegistry.INSTANCE.getSurpriseBox()).mapToInt(ItemStack::func_190916_E).sum());
            // Removes up to one matching item and returns how many it removed, so 1 shows the drop
            // reached the inventory and clears it before the next opening.
            assertEquals(1, player.field_71071_by.func_174925_a(drop.func_77973_b(), -1, 1, null));
            assertEquals(opening, BoxOpenCounter.get(player).getCount(0));
            assertEquals(opening, BoxOpenCounter.get(Minecraft.func_71410_x().field_71439_g).getCount(0));
            // With legendaryEvery = 2, the second opening draws from the legendary list, so every
            // roulette entry is legendary.
            if (opening == 2) {
                assertSame(Items.field_151045_i, drop.func_77973_b());
                assertTrue(gui.getRulletItems().stream().allMatch(DropItemDefinition::getLegendary));
            }

            // Moving the start time back by the full duration lets one draw finish the animation
            // and enable the claim button.
            gui.setStartTime(System.currentTimeMillis() - gui.getTotalTime());
            gui.func_73863_a(0, 0, 0f);
            click("Получить награду");
            // Claiming closes both the client screen and the server container.
            assertNull(Minecraft.func_71410_x().field_71462_r);
            assertFalse(player.field_71070_bA instanceof SurpriseContainer);
        }
    }

    @Test
    void dummyItemsAreRegisteredWithTheirModels() {
        Item dummy = Item.func_111206_d("not_so_much_new_year:dummy_item");
        for (int meta = 0; meta < 16; meta++)
            assertEquals("not_so_much_new_year:dummy_item_" + meta + "#inventory", ModelLoader.models.get("not_so_much_new_year:dummy_item@" + meta).toString());
        // Metas 0 to 15 each have their own model, and meta 16 has none.
        assertNull(ModelLoader.models.get("not_so_much_new_year:dummy_item@16"));
        assertNotNull(dummy);
    }
}

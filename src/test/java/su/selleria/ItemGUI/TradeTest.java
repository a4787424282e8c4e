/*
 * Plays out trades between players and at the trade block, with two players each driven through a
 * client of its own by Host.asClient. @BeforeAll places one trade block at POS in the server world
 * and in both client worlds. Before each test, @BeforeEach moves every world's time on by 1000 and
 * resets the inventories to 5 diamonds for Alex and 7 sticks for Bob. startTrade sends a request
 * and an answer within the time window, then has both players shift-click their stacks into the
 * shared TradeInventory. The tests then confirm, exchange, cancel or change offers and check item
 * counts, confirmation flags and open containers.
 */
package su.selleria.ItemGUI;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import host.Host;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.ItemGUI.common.BlockRegistry;
import su.selleria.ItemGUI.common.blocks.TradeBlockTileEntity;
import su.selleria.ItemGUI.common.ui.container.TradeBlockExchangeContainer;
import su.selleria.ItemGUI.common.ui.container.TradeBlockExchangeEditorContainer;
import su.selleria.ItemGUI.common.ui.container.TradeContainer;
import su.selleria.ItemGUI.common.ui.gui.TradeBlockGui;
import su.selleria.ItemGUI.common.ui.gui.TradeGui;
import su.selleria.ItemGUI.common.ui.inventory.TradeInventory;

/** Two players, each with a client of its own. */
class TradeTest {
    @TempDir
    static File dir;
    static final BlockPos POS = new BlockPos(3, 64, 5);
    /**
     * The block's default state is used both for placing it and for activating it on every world.
     */
    static final IBlockState BLOCK = BlockRegistry.TRADE_BLOCK.func_176223_P();
    static EntityPlayerMP alex, bob;

    @BeforeAll
    static void start() throws Exception {
        Host.start(Side.CLIENT, dir);
        alex = Host.join("Alex");
        bob = Host.joinWithClient("Bob");
        // Alex places a trade block, which the server's world and each client's get.
        place(alex.field_70170_p, alex);
        // Each client's world looks up Alex by entity id, so on each client the placer is that
        // client's own copy of Alex.
        for (EntityPlayerMP client : new EntityPlayerMP[] {alex, bob})
            Host.asClient(client, () -> {
                World world = Minecraft.func_71410_x().field_71441_e;
                place(world, (EntityPlayer) world.func_73045_a(alex.func_145782_y()));
            });
    }

    static void place(World world, EntityPlayer placer) {
        world.func_175656_a(POS, BLOCK);
        // Sets the state, then runs the block's placement call with the placer and a stack of the
        // block.
        BlockRegistry.TRADE_BLOCK.func_180633_a(world, POS, BLOCK, placer, new ItemStack(BlockRegistry.TRADE_BLOCK));
    }

    /** Past any cooldown, with 5 diamonds for Alex and 7 sticks for Bob. */
    @BeforeEach
    void later() {
        // 1000 ticks is beyond the 600-tick wait the request test relies on, so a request made in
        // a previous test cannot block this one.
        for (WorldServer world : Host.server.field_71305_c) world.func_72877_b(world.func_82737_E() + 1000);
        alex.field_71071_by.func_174888_l();
        bob.field_71071_by.func_174888_l();
        alex.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151045_i, 5));
        bob.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151055_y, 7));
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) Host.tick();
    }

    /** The player looks at the other one and presses the trade key. */
    static void request(EntityPlayerMP from, EntityPlayerMP to) {
        Host.asClient(from, () -> {
            Minecraft mc = Minecraft.func_71410_x();
            // The ray trace targets the other player's entity as this client knows it, found by
            // entity id.
            mc.field_71476_x = new RayTraceResult(mc.field_71441_e.func_73045_a(to.func_145782_y()));
            Host.pressKey(Keyboard.KEY_P);
        });
    }

    static String lastMessage(EntityPlayer player) {
        // Fails with an index error if the player has received no message yet.
        return player.receivedMessages.get(player.receivedMessages.size() - 1).func_150260_c();
    }

    /** Clicks the trade screen's button: 0 confirm, 1 exchange, 2 cancel. */
    static void click(EntityPlayerMP player, int id) {
        Host.asClient(player, () -> Host.click(Host.buttons().get(id)));
    }

    static Object screen(EntityPlayerMP player) {
        Object[] shown = new Object[1];
        // A one-element array carries the screen out of the lambda, which cannot assign a local
        // variable.
        Host.asClient(player, () -> shown[0] = Minecraft.func_71410_x().field_71462_r);
        return shown[0];
    }

    static TradeInventory startTrade() {
        request(alex, bob);
        assertEquals("Alex want's to trade with you.", lastMessage(bob));
        // 199 ticks keeps the answer inside the window that the late-answer test exceeds with 201.
        ticks(199);
        request(bob, alex);
        // Both containers must share a single TradeInventory instance.
        TradeInventory inv = ((TradeContainer) alex.field_71070_bA).getTradeInventory();
        assertSame(inv, ((TradeContainer) bob.field_71070_bA).getTradeInventory());
        // Each shift-clicks its hot bar's first slot (container slot 59) into its offer.
        alex.field_71070_bA.func_82846_b(alex, 59);
        bob.field_71070_bA.func_82846_b(bob, 59);
        return inv;
    }

    static int count(EntityPlayer player, Item item) {
        // Sums stack sizes over the main inventory only.
        return player.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
    }

    static void assertOwnStacks() {
        assertEquals(5, count(alex, Items.field_151045_i));
        assertEquals(7, count(bob, Items.field_151055_y));
        assertFalse(alex.field_71070_bA instanceof TradeContainer || bob.field_71070_bA instanceof TradeContainer);
    }

    @Test
    void bothConfirmAfterFiveSecondsThenTheOffersSwap() throws Exception {
        TradeInventory inv = startTrade();
        assertTrue(inv.isTradeOwner(alex));
        // Alex's offer sits in slot 0 of the shared inventory and Bob's in slot 16.
        assertEquals(5, inv.func_70301_a(0).func_190916_E());
        assertEquals(7, inv.func_70301_a(16).func_190916_E());
        assertTrue(screen(alex) instanceof TradeGui && screen(bob) instanceof TradeGui);

        ticks(1);
        // Before five seconds have passed, the confirm button's label still starts with this
        // prefix, and a click on it is not counted.
        Host.asClient(alex, () -> assertTrue(Host.buttons().get(0).field_146126_j.startsWith("Через")));
        click(alex, 0);
        assertFalse(inv.didConfirm(alex));
        // Confirmation opens after 5.1 s of real time plus a tick, so the wait follows the clock
        // rather than tick counts.
        Thread.sleep(5100);
        ticks(1);
        click(alex, 0);
        click(bob, 0);
        ticks(1);
        // Once both have confirmed, Bob's exchange button swaps the offers and closes Alex's
        // screen.
        click(bob, 1);

        assertEquals(7, count(alex, Items.field_151055_y));
        assertEquals(5, count(bob, Items.field_151045_i));
        assertNull(screen(alex));
    }

    @Test
    void cancelOrClosingTheScreenReturnsTheItems() {
        startTrade();
        click(bob, 2);
        assertOwnStacks();
        // later() resets time and inventories again so that the cooldown from the first trade does
        // not block the second.
        later();
        startTrade();
        // Closing Alex's screen on his client ends the trade and returns the items, just as cancel
        // does.
        Host.asClient(alex, () -> Minecraft.func_71410_x().field_71439_g.func_71053_j());
        assertOwnStacks();
    }

    @Test
    void takingPartOfAConfirmedOfferWithdrawsBothConfirmations() throws Exception {
        TradeInventory inv = startTrade();
        Thread.sleep(5100);
        ticks(1);
        click(alex, 0);
        click(bob, 0);
        // A right click takes 3 of Alex's 5 diamonds back; the 5 seconds start again.
        alex.field_71070_bA.func_184996_a(0, 1, 0, alex);
        assertFalse(inv.didConfirm(alex) || inv.didConfirm(bob) || inv.canConfirm(alex));
        // Обмен is refused, which ends the trade without a swap.
        click(bob, 1);
        // Bob ends with no diamonds and still has his own 7 sticks, so nothing was swapped.
        assertEquals(0, count(bob, Items.field_151045_i));
        assertEquals(7, count(bob, Items.field_151055_y));
    }

    @Test
    void mergingIntoAConfirmedOfferWithdrawsBothConfirmations() throws Exception {
        TradeInventory inv = startTrade();
        // Two more diamonds in hot bar slot 1 give a stack to merge: 5 + 2 = 7 in offer slot 0.
        alex.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151045_i, 2));
        Thread.sleep(5100);
        ticks(1);
        click(alex, 0);
        click(bob, 0);
        // A shift-click from the hot bar's second slot grows Alex's offered stack in place.
        alex.field_71070_bA.func_82846_b(alex, 60);
        assertEquals(7, inv.func_70301_a(0).func_190916_E());
        assertFalse(inv.didConfirm(alex) || inv.didConfirm(bob) || inv.canConfirm(alex));
        // Bob cancels so that the trade ends before the next test.
        click(bob, 2);
    }

    @Test
    void lateAnswerIsANewRequestAndRepeatsWithin600TicksGetTheKeepCalmLine() {
        request(alex, bob);
        // After 201 ticks Alex's request has lapsed, so Bob's key press becomes a request of his
        // own rather than an answer.
        ticks(201);
        request(bob, alex);
        assertFalse(alex.field_71070_bA instanceof TradeContainer);
        assertEquals("Bob want's to trade with you.", lastMessage(alex));
        // At 201 + 300 = 501 ticks Alex is still within 600 of his first request and gets the
        // keep-calm line; 100 ticks later (601) his request goes through.
        ticks(300);
        request(alex, bob);
        assertEquals("Please, keep calm! You must wait 30 seconds between trade requests", lastMessage(alex));
        ticks(100);
        request(alex, bob);
        assertEquals("Alex want's to trade with you.", lastMessage(bob));
    }

    /** A right click on the trade block: the client handles it, then the server. */
    static void activate(EntityPlayerMP player) {
        Host.asClient(player, () -> {
            Minecraft mc = Minecraft.func_71410_x();
            // The client's world and player are handled first, then the server's, so both sides
            // process the same right click.
            BlockRegistry.TRADE_BLOCK.func_180639_a(mc.field_71441_e, POS, BLOCK, mc.field_71439_g, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1, 0.5f);
            BlockRegistry.TRADE_BLOCK.func_180639_a(player.field_70170_p, POS, BLOCK, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1, 0.5f);
        });
    }

    @Test
    void tradeBlockOwnerEditsTheStockOthersOnlySeeItAndItSurvivesASave() {
        TradeBlockTileEntity block = (TradeBlockTileEntity) alex.field_70170_p.func_175625_s(POS);
        activate(alex);
        // The owner gets the editor container and the editor screen.
        assertTrue(alex.field_71070_bA instanceof TradeBlockExchangeEditorContainer && screen(alex) instanceof TradeBlockGui.Editor);
        // Picks up the hot bar's first stack (container slot 32 + 27) and puts it in the stock's first slot.
        alex.field_71070_bA.func_184996_a(59, 0, 0, alex);
        alex.field_71070_bA.func_184996_a(0, 0, 0, alex);
        assertEquals(5, block.getStock().func_70301_a(0).func_190916_E());

        activate(bob);
        assertTrue(bob.field_71070_bA instanceof TradeBlockExchangeContainer && screen(bob) instanceof TradeBlockGui.Exchange);
        // A click on stock slot 0 in the exchange view leaves Bob's cursor empty.
        bob.field_71070_bA.func_184996_a(0, 0, 0, bob);
        assertTrue(bob.field_71071_by.func_70445_o().func_190926_b());

        // Writes the block to NBT and reads that into a fresh tile entity, which must keep the
        // stock and the owner.
        TradeBlockTileEntity loaded = new TradeBlockTileEntity();
        loaded.func_145839_a(block.func_189515_b(new NBTTagCompound()));
        assertEquals(5, loaded.getStock().func_70301_a(0).func_190916_E());
        assertTrue(loaded.isOwner(alex) && !loaded.isOwner(bob));
    }
}

/*
 * Starts a dedicated server with an extra dimension and drives the mod through its real entry
 * points: a right-click on the surprise box followed by a roll request message, and the genworld
 * command. The first test checks inventory totals, the open counter, the chat broadcasts another
 * player receives, and that the counter survives an NBT save and load and a respawn. The second
 * test fills stone in both worlds, runs genworld with its console output captured, and checks that
 * ore appears in the extra dimension and the overworld area stays plain stone.
 */
package su.selleria.notSoMuchNewYear;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentSelector;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import su.selleria.notSoMuchNewYear.ui.TextComponentUtils;

/** A dedicated server without a config file, so the default box is written and used. */
class NewYearServerTest {
    @TempDir
    static File dir;

    @BeforeAll
    static void start() throws Exception {
        // Set before Host.start so the second world exists when genworld targets it.
        Host.dimensions = new int[]{0, -11325};
        Host.start(Side.SERVER, dir);
    }

    /** The client's roll request, as the network hands it to the server. */
    static void roll(EntityPlayerMP player) {
        RollRequestMessage message = new RollRequestMessage();
        // Builds the context from the player's server-side network handler, as the server would
        // see a request sent from that client.
        message.onMessage(message, new MessageContext(player.field_71135_a, Side.SERVER));
    }

    static int count(EntityPlayerMP player, net.minecraft.item.Item item) {
        // Sums stack sizes across the main inventory, so a drop split over several slots is
        // counted as a whole.
        return player.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
    }

    @Test
    void defaultBoxRollsBroadcastRareDropsAndCountersLiveWithThePlayer() {
        assertTrue(new File(dir, "config/not_so_much_new_year.conf").isFile());
        EntityPlayerMP alice = Host.join("Alice");
        EntityPlayerMP bob = Host.join("Bob");
        // Slot 0 is the selected hotbar slot for a newly joined player, so the main-hand
        // right-clicks below use these ten boxes.
        alice.field_71071_by.func_70299_a(0, new ItemStack(ItemRegistry.INSTANCE.getSurpriseBox(), 10, 0));
        for (int i = 0; i < 10; i++) {
            // Each pass opens one box and then sends the roll, so all ten boxes are used and each
            // one is counted.
            ItemRegistry.INSTANCE.getSurpriseBox().func_77659_a(alice.field_70170_p, alice, EnumHand.MAIN_HAND);
            roll(alice);
        }
        assertEquals(0, count(alice, ItemRegistry.INSTANCE.getSurpriseBox()));
        assertEquals(10, BoxOpenCounter.get(alice).getCount(0));
        int diamonds = count(alice, Items.field_151045_i);
        assertTrue(diamonds >= 1, "the 10th opening draws the legendary diamond");
        // For this total to hold whatever was drawn, every opening has to add 16: one gold drop is
        // 4 ingots at weight 4, and a diamond counts 16, so ten openings give 160.
        assertEquals(160, count(alice, Items.field_151044_h) + 2 * count(alice, Items.field_151042_j) + 4 * count(alice, Items.field_151043_k) + 16 * diamonds);

        // Gold (weight 15) is Rare and the diamond Ancient, so both are told; coal and iron are not
        int told = count(alice, Items.field_151043_k) / 4 + diamonds;
        assertEquals(told, bob.receivedMessages.size());
        // The tenth, legendary opening is the last one announced, so the final message names the
        // diamond by its translation key.
        assertEquals("Alice открыл новогодний подарок и получил item.diamond.name!",
                bob.receivedMessages.get(bob.receivedMessages.size() - 1).func_150260_c());
        // One component with an @p selector is resolved for each player in turn; each gets their
        // own name, so resolving it for Alice leaves it intact for Bob.
        TextComponentTranslation shared = new TextComponentTranslation("%s!", new TextComponentSelector("@p"));
        for (EntityPlayerMP p : new EntityPlayerMP[]{alice, bob})
            assertEquals(p.func_70005_c_() + "!", TextComponentUtils.processComponent(p, shared, p, Collections.emptyMap()).func_150260_c());

        // Copies Alice's player data through NBT into a new player, showing the counter is part of
        // the saved player data.
        NBTTagCompound saved = alice.func_189511_e(new NBTTagCompound());
        EntityPlayerMP carol = Host.join("Carol");
        carol.func_70020_e(saved);
        assertEquals(10, BoxOpenCounter.get(carol).getCount(0));
        // Respawning through the player list builds a new player object, and the counter carries
        // over to it.
        EntityPlayerMP respawned = Host.server.func_184103_al().func_72368_a(alice, 0, false);
        assertEquals(10, BoxOpenCounter.get(respawned).getCount(0));
    }

    /** The stone of the four chunks around 0,0, at the heights of the veins. */
    static List<BlockPos> stoneArea() {
        List<BlockPos> area = new ArrayList<>();
        // x and z run from -16 to 15, covering the four chunks that meet at the origin, and y from
        // 150 to 232, giving a 32 by 83 by 32 box.
        for (int x = -16; x < 16; x++) for (int y = 150; y <= 232; y++) for (int z = -16; z < 16; z++) area.add(new BlockPos(x, y, z));
        return area;
    }

    @Test
    void genWorldQueuesOreGenerationOnlyInItsDimension() throws Exception {
        WorldServer overworld = Host.server.func_71218_a(0), oreWorld = Host.server.func_71218_a(-11325);
        // Both worlds get the same stone, so any difference afterwards comes from genworld alone.
        for (WorldServer world : new WorldServer[]{overworld, oreWorld})
            for (BlockPos pos : stoneArea())
                world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());

        ICommand genWorld = Host.server.commands.get("genworld");
        // This argument set is expected to be rejected with a CommandException.
        assertThrows(CommandException.class, () -> genWorld.func_184881_a(Host.server, null, new String[]{"*", "2", "0", "0", "2501"}));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // An autoflushing stream captures genworld's progress lines; the finally block restores
        // System.out even if a tick throws.
        System.setOut(new PrintStream(printed, true));
        try {
            genWorld.func_184881_a(Host.server, null, new String[]{"*", "1"});
            // Generation is queued and then carried out over server ticks; five ticks are allowed
            // for radius 1 here.
            for (int i = 0; i < 5; i++) Host.tick();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("World generation finished in Dim #-11325"));
        assertTrue(printed.toString().contains("World generation finished in Dim #0"));
        Set<String> square = new HashSet<>(), generated = new HashSet<>();
        // Chunk coordinates -1 to 1 on both axes give 9 chunks; the loaded chunks of the ore world
        // must match this square exactly.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) square.add(x + "," + z);
        oreWorld.func_72863_F().field_73244_f.values().forEach(c -> generated.add(c.field_76635_g + "," + c.field_76647_h));
        assertEquals(square, generated);

        Set<Object> types = new HashSet<>();
        for (BlockPos pos : stoneArea()) {
            // The overworld area must stay plain stone, while ore blocks in the ore world add
            // their type to the set.
            assertSame(Blocks.field_150348_b, overworld.func_180495_p(pos).func_177230_c());
            IBlockState state = oreWorld.func_180495_p(pos);
            if (state.func_177230_c() == BlockRegistry.INSTANCE.getOre()) types.add(state.func_177229_b(BlockRegistry.INSTANCE.getOre().getTypeProperty()));
        }
        assertFalse(types.isEmpty());
    }
}

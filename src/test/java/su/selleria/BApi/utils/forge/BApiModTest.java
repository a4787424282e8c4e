/*
 * Checks how BApiMod is wired on a client Host that has the player "Alex" joined. The mod's proxy
 * must be the client proxy and also the mod's GUI handler. A container opened through the proxy
 * must reach both the server player and the client screen. A PacketDef message must run on
 * whichever side receives it, with that side's player. Replies returned from execute are sent back
 * the other way.
 */
package su.selleria.BApi.utils.forge;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import io.netty.buffer.ByteBuf;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.BApi.utils.forge.network.PacketDef;

class BApiModTest {
    @TempDir
    static File dir;
    /**
     * Server-side player object; the client's own player is compared separately.
     */
    static EntityPlayerMP player;

    @BeforeAll
    static void start() throws Exception {
        Host.start(Side.CLIENT, dir);
        player = Host.join("Alex");
    }

    /**
     * Container with no slots; its single override always returns true.
     */
    static class Chest extends Container {
        @Override
        public boolean func_75145_c(EntityPlayer player) { return true; }
    }

    /**
     * Adds only an empty body for the one overridden drawing method, so a GuiContainer can be
     * built in a test.
     */
    static class ChestGui extends GuiContainer {
        ChestGui(Container c) { super(c); }

        @Override
        protected void func_146976_a(float partialTicks, int mouseX, int mouseY) { }
    }

    @Test
    void openContainerRoundTripGivesTheServerTheContainerAndTheClientTheScreen() {
        assertTrue(Host.mods.get("bapi") instanceof BApiMod);
        assertTrue(BApiMod.proxy instanceof ClientProxy);
        // The proxy object itself is expected to be the GUI handler registered for the mod
        // instance.
        assertSame(BApiMod.proxy, NetworkRegistry.INSTANCE.getGuiHandler(BApiMod.instance));

        Chest server = new Chest();
        ChestGui gui = new ChestGui(new Chest());
        // The override screen is used by the next openContainer. The checks at the end expect both
        // overrides to be cleared after that one use.
        BApiMod.proxy.setGuiOverride(gui);
        BApiMod.proxy.openContainer(player, server);

        assertSame(server, player.field_71070_bA);
        assertSame(gui, Minecraft.func_71410_x().field_71462_r);
        // The client player's container is expected to be the one the override screen was built
        // with, not the server's Chest.
        assertSame(gui.field_147002_h, Minecraft.func_71410_x().field_71439_g.field_71070_bA);
        assertNull(BApiMod.proxy.getGuiOverride());
        assertNull(BApiMod.proxy.getContainerOverride());
    }

    /** Records where and for whom it ran. */
    public static class Ping extends PacketDef<Ping> {
        /**
         * Static so the test can read them after the channel runs the handler; each run overwrites
         * the previous values.
         */
        static Side ranOn;
        static EntityPlayer ranFor;
        int value;

        /**
         * The channel builds received messages through this public no-argument constructor, then
         * fills them with fromBytes.
         */
        public Ping() { }

        Ping(int value) { this.value = value; }

        @Override
        public void fromBytes(ByteBuf buf) { value = buf.readInt(); }

        @Override
        public void toBytes(ByteBuf buf) { buf.writeInt(value); }

        @Override
        protected IMessage execute(Side side, EntityPlayer player) {
            ranOn = side;
            ranFor = player;
            // Replies with value-1 while value is above 1. Ping(2) sent to the server comes back
            // as Ping(1) on the client, which returns null and stops.
            return value > 1 ? new Ping(value - 1) : null;
        }
    }

    @Test
    void packetRunsOnTheReceivingSideWithThatSidesPlayer() {
        SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.newSimpleChannel("bapi_test");
        // The same class serves as handler and message on both sides, under discriminators 0 and
        // 1.
        channel.registerMessage(Ping.class, Ping.class, 0, Side.SERVER);
        channel.registerMessage(Ping.class, Ping.class, 1, Side.CLIENT);

        // Checks right after the send expect delivery to finish inside the send call.
        channel.sendToServer(new Ping(1));
        assertEquals(Side.SERVER, Ping.ranOn);
        assertSame(player, Ping.ranFor);

        channel.sendTo(new Ping(1), player);
        assertEquals(Side.CLIENT, Ping.ranOn);
        assertSame(Minecraft.func_71410_x().field_71439_g, Ping.ranFor);

        // The server's reply goes back to the client.
        channel.sendToServer(new Ping(2));
        // The server's Ping(2) run is overwritten by the client run of its reply.
        assertEquals(Side.CLIENT, Ping.ranOn);
    }
}

/*
 * Starts a client whose config places the region-name HUD at a quarter of the width and half the
 * height, then sends region messages from the server API to the joined player and reads the client
 * proxy's stores. Before each test a delete-all message empties those stores, so regions from one
 * test do not reach another. The tests cover adding, updating, deleting and clearing regions and
 * the claim distance, the HUD text for the highest-priority region at the player, outlines toggled
 * by a key, and the wand's registration.
 */
package su.selleria.regionModuleUtils;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.lwjgl.input.Keyboard;
import su.selleria.BApi.utils.AABB;
import su.selleria.BApi.utils.Pos;

/** The client side of region_module_utils, started by the host with the HUD place set in its config. */
class RegionClientTest {
    @TempDir
    static Path run;
    static EntityPlayerMP player;
    static CommonProxy proxy;
    static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(run.resolve("config"));
        // Forge config syntax, with D: marking double values; the file is written before
        // Host.start so the client reads these positions.
        Files.writeString(run.resolve("config/region_module_utils.cfg"), "gui {\n    D:regionNameX=0.25\n    D:regionNameY=0.5\n}\n");
        Host.start(Side.CLIENT, run.toFile());
        player = Host.join("Alice");
        proxy = RegionModuleUtils.Companion.getProxy();
        mc = Minecraft.func_71410_x();
    }

    @BeforeEach
    void clear() {
        API.INSTANCE.sendDeleteAllTo(player);
    }

    static ClientRegion region(String name, int x1, int y1, int z1, int x2, int y2, int z2, long priority, boolean canDestroy, boolean canUse) {
        return new ClientRegion(name, new AABB(new Pos(x1, y1, z1), new Pos(x2, y2, z2)), priority, canDestroy, canUse);
    }

    @Test
    void serverApiAddsUpdatesDeletesAndClearsTheClientsRegions() {
        API.INSTANCE.sendAddTo(player, region("home", 0, 0, 0, 10, 10, 10, 3, false, true));
        ClientRegion home = proxy.getRegionByNameStorage().get("home");
        // canDestroy false and canUse true give flag bits 2, so canUse is the 2 bit; the update
        // below with both set gives 3.
        assertEquals(List.of(3L, 0, 0, 10, 2), List.of(home.getPriority(), home.getBb().getLower().getX(), home.getBb().getLower().getY(), home.getBb().getUpper().getZ(), home.getFlagBits()));
        assertEquals(1, proxy.getRegionStorage().getEntryCount());

        // Only the flags are taken from an update.
        API.INSTANCE.sendUpdateTo(player, region("home", 50, 50, 50, 60, 60, 60, 9, true, true));
        // The flags change from 2 to 3, while the message's priority 9 and its bounds up to 60 are
        // ignored.
        assertEquals(3, home.getFlagBits());
        assertEquals(3L, home.getPriority());
        assertEquals(10, home.getBb().getUpper().getX());

        // Deleting goes by name, whatever bounds the message carries.
        API.INSTANCE.sendDeleteTo(player, region("home", 50, 50, 50, 60, 60, 60, 3, false, false));
        assertTrue(proxy.getRegionByNameStorage().isEmpty());
        assertEquals(0, proxy.getRegionStorage().getEntryCount());

        for (int i = 0; i < 6; i++) API.INSTANCE.sendAddTo(player, region("r" + i, i * 20, 0, 0, i * 20 + 5, 5, 5, i, false, false));
        // Clears every region and sets the claim distance to 12; the call without a distance
        // resets it to 0.
        API.INSTANCE.sendDeleteAllTo(player, 12);
        assertTrue(proxy.getRegionByNameStorage().isEmpty());
        assertEquals(0, proxy.getRegionStorage().getEntryCount());
        assertEquals(12, proxy.getDistanceBetweenClaims());
        API.INSTANCE.sendDeleteAllTo(player);
        assertEquals(0, proxy.getDistanceBetweenClaims());
    }

    /**
     * Moves the client player, clears the font's draw log, renders one frame and returns each
     * drawn string joined by "|", in the form text@x,y.
     */
    String hudAt(double x, double y, double z) {
        mc.field_71439_g.func_70107_b(x, y, z);
        mc.field_71466_p.drawn.clear();
        Host.frame();
        return String.join("|", mc.field_71466_p.drawn);
    }

    @Test
    void hudNamesTheHighestPriorityRegionAtThePlayerInTheConfiguredPlace() {
        // The higher priority one goes in first, so the last region found must not win.
        API.INSTANCE.sendAddTo(player, region("Shop", 10, 60, 10, 20, 70, 20, 5, false, false));
        API.INSTANCE.sendAddTo(player, region("Town", 0, 0, 0, 100, 100, 100, 1, false, false));
        API.INSTANCE.sendAddTo(player, region("Cave", -5, 60, -5, -1, 70, -1, 1, false, false));

        // The scaled screen is 427x240: the name is centred on 0.25 of the width, at half the height.
        assertEquals("Shop@94.75,120.0", hudAt(15.5, 64, 15.5));
        // Town spans 0 to 100, so at -0.5 only Cave contains the player.
        assertEquals("Cave@94.75,120.0", hudAt(-0.5, 64, -0.5));
        // No region contains this point, so nothing is drawn.
        assertEquals("", hudAt(200, 64, 200));
    }

    @Test
    void keyTogglesRegionOutlines() {
        API.INSTANCE.sendAddTo(player, region("Near", 0, 60, 0, 4, 64, 4, 1, true, false));
        mc.field_71439_g.func_70107_b(2, 62, 2);
        var buffer = net.minecraft.client.renderer.Tessellator.func_178181_a().func_178180_c();

        // The buffer's vertex count is cumulative; one frame before any key press adds none.
        int before = buffer.vertices;
        Host.frame();
        assertEquals(before, buffer.vertices);

        // Twelve edges of the region.
        Host.pressKey(Keyboard.KEY_C);
        Host.frame();
        // Each of the twelve edges is a line of 2 vertices, which gives 24.
        assertEquals(before + 24, buffer.vertices);

        Host.pressKey(Keyboard.KEY_C);
        Host.frame();
        // A second press turns the outlines off, so the next frame adds nothing to the cumulative
        // count.
        assertEquals(before + 24, buffer.vertices);
    }

    @Test
    void wandIsRegisteredWithItsModel() {
        ResourceLocation name = new ResourceLocation("region_module_utils:wand");
        assertTrue(ForgeRegistries.ITEMS.containsKey(name));
        // The model map is keyed by registry name and meta, here meta 0.
        assertEquals("region_module_utils:wand#inventory", String.valueOf(ModelLoader.models.get(name + "@0")));
    }
}

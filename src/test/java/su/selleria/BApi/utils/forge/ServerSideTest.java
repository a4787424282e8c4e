/*
 * Runs BApi helpers on a server-side Host. It checks that ModUtils reports no client and that the
 * proxy refuses to give a client player. It checks that configs load both from bundled resources
 * and from the config folder. It also checks that stack NBT survives being written to text and
 * read back, and that the server-thread executor runs a task.
 */
package su.selleria.BApi.utils.forge;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import ninja.leaping.configurate.commented.CommentedConfigurationNode;

import su.selleria.BApi.utils.SpongeUtils;

class ServerSideTest {
    @TempDir
    static File dir;

    @BeforeAll
    static void start() throws Exception {
        Host.start(Side.SERVER, dir);
    }

    @Test
    void serverProxyHasNoClientPlayer() {
        assertFalse(ModUtils.INSTANCE.isClient());
        // The server proxy throws rather than returning a player.
        assertThrows(IllegalStateException.class, () -> BApiMod.proxy.getPlayerClientUnsafe());
    }

    @Test
    void configsAreReadFromTheJarAndFromTheConfigFolder() throws Exception {
        CommentedConfigurationNode internal = ModUtils.INSTANCE.loadInternalConfig("bapi_test");
        // Read from the "bapi_test" config packaged with the test classes, not from the config
        // folder.
        assertEquals(3, internal.getNode("dummyItemsCount").getInt());

        // A missing file is expected to give an empty node, not an error.
        assertTrue(ModUtils.INSTANCE.loadMainConfig("absent").getChildrenMap().isEmpty());
        new File(dir, "config").mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, "config/bapi_main.conf"), "UTF-8")) {
            // HOCON text; the nested keys are reached with the path "boxes", "0",
            // "legendaryEvery".
            out.println("boxes { 0 { legendaryEvery = 10 } }");
        }
        assertEquals(10, ModUtils.INSTANCE.loadMainConfig("bapi_main").getNode("boxes", "0", "legendaryEvery").getInt());
    }

    @Test
    void stackNbtRoundTripsAsTextAndTasksRunOnTheServer() throws Exception {
        ItemStack stack = new ItemStack(Items.field_151045_i);
        // A stack without a tag gives null rather than an empty string.
        assertNull(ModUtils.INSTANCE.getStackNBTAsString(stack));
        NBTTagCompound tag = StackUtils.INSTANCE.getTagCompoundForWrite(stack);
        // Quotes, a comma and braces check that text values are escaped, and 2^40 checks a long
        // beyond int range.
        tag.func_74778_a("name", "a \"quoted\", {odd} name");
        tag.func_74772_a("big", 1L << 40);
        NBTTagCompound inner = new NBTTagCompound();
        inner.func_74768_a("n", -3);
        tag.func_74782_a("inner", inner);

        ItemStack other = new ItemStack(Items.field_151045_i);
        SpongeUtils.INSTANCE.setStackNBTFromString(other, SpongeUtils.INSTANCE.getStackNBTAsString(stack));
        assertEquals(stack.func_77978_p(), other.func_77978_p());
        assertEquals("a \"quoted\", {odd} name", other.func_77978_p().func_74779_i("name"));

        AtomicReference<Thread> ran = new AtomicReference<>();
        ModUtils.INSTANCE.getServerThreadExecutor().execute(() -> ran.set(Thread.currentThread()));
        // Checked right after execute, so the task is expected to run before execute returns.
        assertNotNull(ran.get());
    }
}

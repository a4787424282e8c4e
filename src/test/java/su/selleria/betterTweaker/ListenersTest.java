/*
 * Starts a client host with one user mod and checks when that mod's callbacks run. The mod's
 * constructor registers pre-init and post-init listeners through the API, and its two tweaker
 * methods each name the mods they require. Every callback appends to the shared `ran` list, so a
 * single assertion checks both the stage order and that the method needing a mod that never loads
 * is skipped.
 */
package su.selleria.betterTweaker;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;
import kotlin.Unit;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.betterTweaker.api.TweakerMethod;
import su.selleria.betterTweaker.api.UtilsKt;
import su.selleria.betterTweaker.api.crafting.RecipeManager;

class ListenersTest {
    /**
     * Static, so the mod instance built by the host and the test method share one list; nothing
     * here clears it.
     */
    static final List<String> ran = new ArrayList<>();

    @Mod(modid = "tweaker_user")
    public static class UserMod {
        public UserMod() {
            UtilsKt.preInit(() -> { ran.add("pre-init"); return Unit.INSTANCE; });
            UtilsKt.postInit(() -> { ran.add("post-init"); return Unit.INSTANCE; });
        }

        /** tweaker_user is loaded after better_tweaker. */
        @TweakerMethod(value = "with its mods", requiredMods = {"bapi", "tweaker_user"})
        public static void withMods(RecipeManager m) { ran.add("with its mods"); }

        @TweakerMethod(value = "one mod missing", requiredMods = {"bapi", "no_such_mod"})
        public static void oneMissing(RecipeManager m) { ran.add("one mod missing"); }
    }

    @Test
    void listenersRunAtTheirStagesAndTweakerMethodsOnlyWithTheirMods(@TempDir File dir) throws Exception {
        Host.start(Side.CLIENT, dir, UserMod.class);
        assertInstanceOf(BetterTweaker.class, Host.mods.get("better_tweaker"));
        // The tweaker entry sits between the two listeners, and "one mod missing" is absent
        // because no_such_mod is never loaded.
        assertEquals(List.of("pre-init", "with its mods", "post-init"), ran);
    }
}

/*
 * Boots a server host with a user mod whose recipe tweaker adds shaped, shapeless and special
 * shaped recipes, removes some by output and some by name, and keeps the exception a ragged grid
 * throws. The first test reads the results back from the recipe registry by name. The second lays
 * the special recipe's pattern into a 3x3 crafting grid and checks what each slot leaves behind,
 * both plain and mirrored, and that a grid that does not match is refused.
 */
package su.selleria.betterTweaker;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;
import kotlin.Unit;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.betterTweaker.api.UtilsKt;
import su.selleria.betterTweaker.api.crafting.RecipeManager;
import su.selleria.betterTweaker.api.crafting.SpecialIngredient;
import su.selleria.betterTweaker.api.crafting.SpecialShapedRecipe;

class RecipeTweakerTest {
    @TempDir
    static File dir;
    /**
     * MILK has BUCKET as its container item, which is what the special recipe's milk slot is
     * expected to leave behind.
     */
    static final Item BUCKET = new Item(), MILK = new Item().func_77642_a(BUCKET);
    static final Item STICK = Items.field_151055_y, APPLE = Items.field_151034_e, DIAMOND = Items.field_151045_i;
    /**
     * Set by tweak when the ragged grid is refused, so the test can assert on it after startup; it
     * stays null if no exception is thrown.
     */
    static Exception ragged;

    /** A mod using the API, as a user's jar beside the project's. */
    @Mod(modid = "tweaker_user")
    public static class UserMod {
        public UserMod() {
            MinecraftForge.EVENT_BUS.register(this);
            UtilsKt.recipeTweaker(m -> { tweak(m); return Unit.INSTANCE; });
        }

        /** Registered at the usual priority; the tweakers still see it. */
        @SubscribeEvent
        public void recipes(RegistryEvent.Register<IRecipe> event) {
            // Its output is a plain apple, so the remove(apple) in tweak deletes it; the null
            // check on from_event shows the tweaker runs after this event registration.
            event.getRegistry().register(new ShapelessRecipes("", new ItemStack(APPLE), NonNullList.func_191196_a()).setRegistryName("tweaker_user:from_event"));
        }
    }

    /**
     * Adds one recipe for each kind of input the API accepts (stacks, ingredients, a mix, special
     * ingredients), then removes recipes last, so the removals also reach recipes added earlier in
     * this method.
     */
    static void tweak(RecipeManager m) {
        ItemStack stick = new ItemStack(STICK), apple = new ItemStack(APPLE);
        m.addShaped("tweaker_user:stacks", new ItemStack(DIAMOND), List.of(List.of(stick, stick), List.of(apple, apple)), true);
        m.addShaped("tweaker_user:ingredients", new ItemStack(DIAMOND), List.of(List.of(UtilsKt.toIngredient(apple))));
        m.addShaped("tweaker_user:mixed", new ItemStack(DIAMOND), List.of(List.<Object>of(stick, UtilsKt.toIngredient(apple))), (byte) 0);
        m.addShapeless("tweaker_user:shapeless", new ItemStack(DIAMOND), UtilsKt.toIngredient(stick), UtilsKt.toIngredient(apple));
        // An anonymous ingredient whose container item is a copy of the matched stack, so the
        // diamond stays in its slot after crafting.
        SpecialIngredient tool = new SpecialIngredient(new ItemStack[] {new ItemStack(DIAMOND)}) {
            @Override
            public ItemStack containerItem(ItemStack stack) { return stack.func_77946_l(); }
        };
        SpecialIngredient milk = UtilsKt.toSpecial(new ItemStack(MILK)), plainApple = UtilsKt.toSpecial(apple);
        m.addSpecialShaped("tweaker_user:special", new ItemStack(STICK), List.of(List.of(tool, milk), List.of(plainApple, plainApple)), (byte) 0);
        try {
            // The second row has one entry against two in the first, so addShaped is expected to
            // throw IllegalArgumentException; catching it lets the rest of tweak run.
            m.addShaped("tweaker_user:ragged", new ItemStack(DIAMOND), List.of(List.of(stick, stick), List.of(stick)), true);
        } catch (IllegalArgumentException e) {
            ragged = e;
        }
        // Output is two apples, yet remove(apple) still deletes it, so the removal does not
        // compare stack size.
        m.addShapeless("tweaker_user:apples", new ItemStack(APPLE, 2), UtilsKt.toIngredient(stick));
        // Output is an apple with damage 1, and it survives remove(apple), so the removal does
        // compare damage.
        m.addShapeless("tweaker_user:green_apple", new ItemStack(APPLE, 1, 1), UtilsKt.toIngredient(stick));
        m.addShapeless("tweaker_user:named", new ItemStack(STICK), UtilsKt.toIngredient(apple));
        m.remove(apple);
        // Removed by registry name even though its output, a stick, matches no removal by output.
        m.remove("tweaker_user:named");
    }

    @BeforeAll
    static void start() throws Exception {
        // JUnit injects the static @TempDir field before @BeforeAll runs, so dir is set here.
        Host.start(Side.SERVER, dir, UserMod.class);
    }

    /**
     * Looks a recipe up by its registry name; the assertions below use a null result to mean the
     * recipe is absent.
     */
    static IRecipe recipe(String name) { return ForgeRegistries.RECIPES.getValue(new ResourceLocation(name)); }

    @Test
    void tweakerAddsEveryKindOfRecipeRefusesRaggedRowsAndRemovesByOutputAndName() {
        assertInstanceOf(BetterTweaker.class, Host.mods.get("better_tweaker"));
        ShapedRecipes stacks = (ShapedRecipes) recipe("tweaker_user:stacks");
        assertEquals(2, stacks.field_77576_b);
        assertEquals(2, stacks.field_77577_c);
        // The ingredient list is row-major, so for the 2x2 grid index 1 is the top-right stick and
        // index 2 the bottom-left apple.
        assertTrue(stacks.field_77574_d.get(1).apply(new ItemStack(STICK)) && stacks.field_77574_d.get(2).apply(new ItemStack(APPLE)));
        assertTrue(((ShapedRecipes) recipe("tweaker_user:ingredients")).field_77574_d.get(0).apply(new ItemStack(APPLE)));
        ShapedRecipes mixed = (ShapedRecipes) recipe("tweaker_user:mixed");
        assertTrue(mixed.field_77574_d.get(0).apply(new ItemStack(STICK)) && mixed.field_77574_d.get(1).apply(new ItemStack(APPLE)));
        // One ingredient each for the stick and the apple passed to addShapeless.
        assertEquals(2, ((ShapelessRecipes) recipe("tweaker_user:shapeless")).field_77579_b.size());
        assertInstanceOf(SpecialShapedRecipe.class, recipe("tweaker_user:special"));

        assertNotNull(ragged);
        assertNull(recipe("tweaker_user:ragged"));
        assertNull(recipe("tweaker_user:apples"));
        assertNull(recipe("tweaker_user:from_event"));
        assertNotNull(recipe("tweaker_user:green_apple"));
        assertNull(recipe("tweaker_user:named"));
    }

    /** The grid's remaining items, by item (air where nothing is left). */
    static Item[] left(int x, int y, boolean mirrored) {
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        Item[] row0 = mirrored ? new Item[] {MILK, DIAMOND} : new Item[] {DIAMOND, MILK};
        for (int i = 0; i < 2; i++) {
            grid.func_70299_a(x + i + 3 * y, new ItemStack(row0[i]));
            grid.func_70299_a(x + i + 3 * (y + 1), new ItemStack(APPLE));
        }
        // Each remaining stack is mapped to its item; empty stacks give air.
        return recipe("tweaker_user:special").func_179532_b(grid).stream().map(ItemStack::func_77973_b).toArray(Item[]::new);
    }

    @Test
    void specialShapedRecipeLeavesWhatEachIngredientChooses() {
        Item air = Items.field_190931_a;
        // Unmirrored at column 1, row 0: the tool leaves its diamond in slot 1, the milk leaves a
        // bucket in slot 2, and the apples in slots 4 and 5 leave nothing.
        assertArrayEquals(new Item[] {air, DIAMOND, BUCKET, air, air, air, air, air, air}, left(1, 0, false));
        // Mirrored at column 1, row 1: milk in slot 4 leaves a bucket and the diamond in slot 5
        // stays.
        assertArrayEquals(new Item[] {air, air, air, air, BUCKET, DIAMOND, air, air, air}, left(1, 1, true));
        InventoryCrafting wrong = new InventoryCrafting(null, 3, 3);
        wrong.func_70299_a(0, new ItemStack(DIAMOND));
        // A lone diamond in slot 0 fits no placement of the pattern, so asking for the remaining
        // items throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> recipe("tweaker_user:special").func_179532_b(wrong));
    }
}

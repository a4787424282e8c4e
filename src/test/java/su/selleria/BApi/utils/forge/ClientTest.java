/*
 * Tests client-side BApi helpers on a client Host with "Alex" joined. MultiMetaBlock and
 * MultiMetaItem variants are checked for their metadata, names, drops, inventory counts and model
 * registration. ClientUtils is checked for opening screens, placing tooltips beside the mouse, and
 * dumping item icons to PNG files with a chat notice. GuiObjectContainer is checked for
 * initialising its children once and drawing them in the order they were added.
 */
package su.selleria.BApi.utils.forge;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.BApi.utils.gui.GuiObject;
import su.selleria.BApi.utils.gui.GuiObjectContainer;

class ClientTest {
    @TempDir
    static File dir;

    @BeforeAll
    static void start() throws Exception {
        Host.start(Side.CLIENT, dir);
        Host.join("Alex");
    }

    /**
     * Two variants; OPAL, the second, is expected to map to metadata 1.
     */
    public enum Gem implements MultiMetaBlock.SubBlock<Gem> {
        RUBY, OPAL;

        /**
         * The lower-case name becomes the variant's suffix, e.g. "tile.gem.opal".
         */
        @Override
        public String func_176610_l() { return name().toLowerCase(); }

        @Override
        public ItemStack getPickBlock(MultiMetaBlock<Gem> block, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
            // A Java enum implementing a Kotlin interface forwards to DefaultImpls to use the
            // interface's default bodies.
            return MultiMetaBlock.SubBlock.DefaultImpls.getPickBlock(this, block, target, world, pos, player);
        }

        @Override
        public void getDrops(MultiMetaBlock<Gem> block, NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, int fortune) {
            MultiMetaBlock.SubBlock.DefaultImpls.getDrops(this, block, drops, world, pos, fortune);
        }
    }

    @Test
    void multiMetaVariantsHaveTheirStatesNamesAndModels() {
        MultiMetaBlock<Gem> block = MultiMetaBlock.Companion.from(Material.field_151576_e, Gem.class, Gem.values(), net.minecraft.block.properties.PropertyEnum.func_177709_a("type", Gem.class));
        block.setRegistryName("bapi_test:gem_block");
        block.func_149663_c("gem");
        IBlockState opal = block.getState(Gem.OPAL);
        // Metadata 1 and OPAL's state map to each other both ways, to the same state object, and
        // the block has exactly two valid states.
        assertEquals(1, block.func_176201_c(opal));
        assertSame(opal, block.func_176203_a(1));
        assertEquals(2, block.func_176194_O().func_177619_a().size());

        MultiMetaBlock.MultiMetaItemBlock itemBlock = new MultiMetaBlock.MultiMetaItemBlock(block);
        // Unlocalized names join the block's "gem" with the variant suffix.
        assertEquals("tile.gem.opal", itemBlock.func_77667_c(block.getItemStack(Gem.OPAL)));
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        block.getDrops(drops, new net.minecraft.client.multiplayer.WorldClient(0), new BlockPos(0, 0, 0), opal, 0);
        // OPAL's drop keeps metadata 1.
        assertEquals(1, drops.get(0).func_77960_j());
        InventoryPlayer inventory = Minecraft.func_71410_x().field_71439_g.field_71071_by;
        inventory.func_70441_a(block.getItemStack(Gem.RUBY));
        inventory.func_70441_a(block.getItemStack(Gem.OPAL));
        assertEquals(1, inventory.func_174925_a(itemBlock, 1, 64, null));

        MultiMetaItem item = new MultiMetaItem(3);
        item.setRegistryName("bapi_test:gem");
        item.func_77655_b("gem").func_77637_a(CreativeTabs.field_78026_f);
        // Meta 2 of a three-variant item gives "item.gem_2".
        assertEquals("item.gem_2", item.func_77667_c(new ItemStack(item, 1, 2)));
        BApiMod.proxy.registerItemModelMetaBased(item);
        // Each metadata gets its own model key, "registry@meta", pointing at
        // "registry_meta#inventory"; for metas 0 to 2 that makes exactly three keys.
        assertEquals("bapi_test:gem_2#inventory", ModelLoader.models.get("bapi_test:gem@2").toString());
        assertEquals(3, ModelLoader.models.keySet().stream().filter(k -> k.startsWith("bapi_test:gem@")).count());
    }

    public static class Opened {
        /**
         * Records each GuiOpenEvent's screen in posting order.
         */
        final List<GuiScreen> screens = new ArrayList<>();

        @SubscribeEvent
        public void onOpen(GuiOpenEvent event) { screens.add(event.getGui()); }
    }

    @Test
    void clientUtilsOpensScreensDrawsAndDumpsItemIcons() {
        Opened opened = new Opened();
        // This listener stays registered after the test ends.
        MinecraftForge.EVENT_BUS.register(opened);
        GuiScreen screen = new GuiScreen() { };
        ClientUtils.INSTANCE.openGui(screen);
        assertSame(screen, Minecraft.func_71410_x().field_71462_r);
        assertEquals(List.of(screen), opened.screens);
        // The screen is expected to get the 427-unit scaled width when it is opened.
        assertEquals(427, screen.field_146294_l);

        ClientUtils.INSTANCE.drawHoveringText(new ArrayList<>(List.of("line")), 1, 1, Minecraft.func_71410_x().field_71466_p);
        // Drawn entries read "text@x,y": mouse at (1,1) gives x=1+12=13 and y=1-12=-11.
        assertEquals(List.of("line@13.0,-11.0"), Minecraft.func_71410_x().field_71466_p.drawn);
        // Near the right edge of the 427 scaled units the text goes left of the mouse.
        ClientUtils.INSTANCE.drawHoveringText(new ArrayList<>(List.of("line")), 420, 1, Minecraft.func_71410_x().field_71466_p);
        // With the mouse at x=420 the tooltip would pass 427, so it is drawn left of the mouse at
        // x=384.
        assertEquals("line@384.0,-11.0", Minecraft.func_71410_x().field_71466_p.drawn.get(1));

        ItemStack diamond = new ItemStack(Items.field_151045_i);
        // The empty stack is expected to produce no file and no chat line: only one chat message
        // is asserted.
        ClientUtils.INSTANCE.dumpItems(List.of(diamond, ItemStack.field_190927_a), 64, 64);
        File png = new File(dir, "itemdumps/" + diamond.func_82833_r() + ".png");
        // Icons are written under itemdumps in the run directory, named after the stack's display
        // name.
        assertTrue(png.isFile());
        List<?> chat = Minecraft.func_71410_x().field_71456_v.func_146158_b().field_146252_h;
        assertEquals(1, chat.size());
        assertTrue(chat.get(0).toString().contains(png.getName()));
    }

    static class Part extends GuiObject {
        /**
         * Shared log that each part appends "init name" or "draw name" to.
         */
        final List<String> log;
        final String name;

        Part(List<String> log, String name) {
            super(0, 0, 1, 1);
            this.log = log;
            this.name = name;
        }

        @Override
        public void init() { log.add("init " + name); }

        @Override
        public void onDraw(int mouseX, int mouseY, float delta) { log.add("draw " + name); }
    }

    @Test
    void containerInitsItsChildrenOnceAndDrawsThemInOrder() {
        List<String> log = new ArrayList<>();
        GuiObjectContainer box = new GuiObjectContainer(0, 0, 10, 10) {
            @Override
            public void init() {
                // Children are added after super.init, so they are added again on each init call.
                super.init();
                addComponent(new Part(log, "a"));
                addComponent(new Part(log, "b"));
            }
        };
        box.init();
        // The second init must not leave duplicates: the draws below expect each child exactly
        // once.
        box.init();
        // Drops the init lines so that only draws are compared.
        log.clear();
        box.onDraw(0, 0, 0);
        assertEquals(List.of("draw a", "draw b"), log);
    }
}

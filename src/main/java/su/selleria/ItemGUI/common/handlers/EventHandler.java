/*
 * Client-side Forge listener, at lowest priority, that turns key presses, screen setup and item
 * tooltips into mod actions. The key handler branches on the blocker binding and the held
 * modifiers. Plain press opens GUIBlocker. Shift plus ctrl copies an SQL template of the targeted
 * block's inventory to the clipboard. Shift plus alt dumps the player's inventory through a
 * one-shot screen. The trade and shop bindings are checked on their own after that. Screen setup
 * reshuffles the pause menu and adds shop buttons only when a browser factory exists. Tooltips
 * append lore taken from StorageHandler's blocked-item map.
 */
package su.selleria.ItemGUI.common.handlers;

import gg.borealis.browser.api.IBrowserFactory;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.lwjgl.input.Keyboard;

import su.selleria.BApi.utils.forge.ClientUtils;
import su.selleria.BApi.utils.forge.ItemWithMeta;
import su.selleria.ItemGUI.client.GUI.GUIBlocker;
import su.selleria.ItemGUI.client.GUI.GuiButtonWithImage;
import su.selleria.ItemGUI.client.GUI.GuiWebShop;
import su.selleria.ItemGUI.common.ClientProxy;
import su.selleria.ItemGUI.common.TradeProperties;
import su.selleria.ItemGUI.common.network.PacketStartTrade;
import su.selleria.ItemGUI.common.network.PacketTypeHandler;
import su.selleria.ItemGUI.common.ui.GUIType;

public class EventHandler {
    
    /**
     * The three bindings are checked one after another, so one key event can act on more than one
     * of them.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void playerInteractEvent(InputEvent.KeyInputEvent evt) {
        if (ClientProxy.blockerBtn.func_151468_f()) {
            // With no shift held, the plain binding opens the blocker screen; the modifier
            // combinations below are only reached with shift held.
            if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
                ClientUtils.INSTANCE.openGui(new GUIBlocker());
            else if (!Keyboard.isKeyDown(Keyboard.KEY_LMENU) && !Keyboard.isKeyDown(Keyboard.KEY_RMENU)) {
                // Shift held without alt does nothing unless ctrl is also held.
                if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)) {
                    Minecraft mc = Minecraft.func_71410_x();
                    RayTraceResult target = mc.field_71476_x;
                    if (target.field_72313_a == RayTraceResult.Type.BLOCK) {
                        TileEntity te = mc.field_71441_e.func_175625_s(target.func_178782_a());
                        if (te == null) {
                            // A targeted block without a tile entity, or one without an
                            // item-handler capability, is reported in chat and ends the handler.
                            mc.field_71456_v.func_146158_b().func_146227_a(new TextComponentString("TE not found at " + target.func_178782_a()));
                            return;
                        }
                        IItemHandler inv = te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
                        if (inv == null) {
                            mc.field_71456_v.func_146158_b().func_146227_a(new TextComponentString("Inv not found at " + target.func_178782_a()));
                            return;
                        }
                        // Builds one VALUES tuple per non-empty slot, each ending with a comma and
                        // newline. PRICE, PRICE_COINS and SERVER_NAME are written literally for
                        // hand editing. For example, 3 items of "minecraft:stone" meta 1 give
                        // ("minecraft:stone:1.png", "minecraft:stone:1", 3, PRICE, PRICE_COINS,
                        // SERVER_NAME, "<display name>").
                        StringBuilder result = new StringBuilder();
                        result.append("INSERT INTO `blocks` (`image`, `block_id`, `amount`, `price`, `price_coins`, `server`, `name`) VALUES ");
                        for (int i = 0; i < inv.getSlots(); ++i) {
                            ItemStack is = inv.getStackInSlot(i);
                            if (!is.func_190926_b()) {
                                // The registry name is joined with the damage value, so the same
                                // item with different metas yields different ids.
                                String itemID = Item.field_150901_e.func_177774_c(is.func_77973_b()).toString();
                                itemID += ":" + is.func_77960_j();
                                result.append("(\"").append(itemID).append(".png\", \"").append(itemID).append("\", ").append(is.func_190916_E()).append(", PRICE, PRICE_COINS, SERVER_NAME, \"").append(is.func_82833_r()).append("\"),\n");
                            }
                        }
                        StringSelection stringSelection = new StringSelection(result.toString());
                        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                        // Passing null as owner means no callback when another program later takes
                        // over the clipboard.
                        clipboard.setContents( stringSelection, null );
                        mc.field_71456_v.func_146158_b().func_146227_a(new TextComponentString("Chest contents is now in your clipboard"));
                    } else {
                        // A miss or an entity target is reported by its RayTraceResult type.
                        mc.field_71456_v.func_146158_b().func_146227_a(new TextComponentString("You must hover over block and not " + target.field_72313_a));
                        return;
                    }
                }
            } else {
                    // Shift plus alt opens a throwaway screen. On its first draw it dumps the
                    // player's main inventory, sized by the screen's width and height, which are
                    // only set once the screen is open. It then closes itself by opening null.
                    ClientUtils.INSTANCE.openGui(new GuiScreen() {
                        @Override
                        public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
                            ClientUtils.INSTANCE.dumpItems(Minecraft.func_71410_x().field_71439_g.field_71071_by.field_70462_a, field_146294_l, field_146295_m);
                            ClientUtils.INSTANCE.openGui(null);
                        }
                    });
                }
            }
        if (ClientProxy.startTradeBtn.func_151468_f()) {
            Minecraft mc = Minecraft.func_71410_x();
            // Trading only starts when the crosshair is on a player. The id is stored in
            // TradeProperties before the request goes to the server, so the reply handled in
            // PacketStartTrade can compare against it.
            if (mc.field_71476_x.field_72308_g instanceof EntityPlayer) {
                int entityID = mc.field_71476_x.field_72308_g.func_145782_y();
                TradeProperties.get(mc.field_71439_g).setLastRequestedPlayerID(entityID);
                PacketTypeHandler.network.sendToServer(new PacketStartTrade(entityID));
            }
        }
         // Without a browser factory the shop binding is ignored.
         if (IBrowserFactory.getInstance() != null && ClientProxy.shopBtn.func_151468_f())
             FMLCommonHandler.instance().showGuiScreen(new GuiWebShop());
    }

    private final ResourceLocation shopIcon = new ResourceLocation("better_menu:ui/shop.png");

    /**
     * The pause-menu rework runs before the browser check, so it happens even when no shop button
     * is added.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void guiInitialization(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.getGui() instanceof GuiIngameMenu) {
            for (GuiButton btn : event.getButtonList()) {
                // Button id 7 is hidden. Ids 4 to 6 move down 32 pixels and all others 16, making
                // room for the shop button added below. That button is added after this loop, so
                // it is not moved.
                if (btn.field_146127_k == 7) btn.field_146125_m = false;
                else {
                    if (btn.field_146127_k == 4 || btn.field_146127_k == 5 || btn.field_146127_k == 6)
                        btn.field_146129_i += 32;
                    else btn.field_146129_i += 16;
                }
            }
        }

        if (IBrowserFactory.getInstance() == null) return;

        if (event.getGui() instanceof InventoryEffectRenderer) {
            GuiContainer gui = (GuiContainer) event.getGui();
            // InventoryEffectRenderer is a GuiContainer subclass, so the cast holds. The 16x16
            // icon sits 20 pixels left of and above the container's top-left corner.
            int offset = 20;
            event.getButtonList().add(new GuiButtonWithImage(-1, gui.getGuiLeft() - offset, gui.getGuiTop() - 20 , 16, 16, shopIcon) {
                @Override
                public boolean func_146116_c(Minecraft mc, int x, int y) {
                    // Returning false keeps the screen from treating the click as a button press,
                    // so only the shop opens.
                    if (super.func_146116_c(mc, x, y)) FMLCommonHandler.instance().showGuiScreen(new GuiWebShop());
                    return false;
                }
            });
        }

        if (event.getGui() instanceof GuiIngameMenu) {
            GuiIngameMenu gui = (GuiIngameMenu) event.getGui();
            // Reuses id 4 at the top of the menu. The override returns false, so the screen's own
            // handling for id 4 is not triggered by this button.
            event.getButtonList().add(new GuiButton(4, gui.field_146294_l / 2 - 100, gui.field_146295_m / 4, I18n.func_135052_a("ItemGUI.shopButton")) {
                @Override
                public boolean func_146116_c(Minecraft mc, int x, int y) {
                    if (super.func_146116_c(mc, x, y)) FMLCommonHandler.instance().showGuiScreen(new GuiWebShop());
                    return false;
                }
            });
        }
    }


    /**
     * One key object is mutated for every tooltip lookup rather than allocating a new key each
     * time.
     */
    private ItemWithMeta lookupKey = new ItemWithMeta(null, 0);

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void blockedItemTooltip(ItemTooltipEvent evt) {
        // Tries the exact item and meta first, then falls back to the metaless form of the same
        // key. At most one lore line is added.
        StorageHandler.ItemUnit iu = StorageHandler.itemsByID.get(GUIType.ITEM_BLOCKED).get(lookupKey.updateFromStack(evt.getItemStack()));
        if (iu != null) {
            evt.getToolTip().add(iu.lore);
        } else {
            iu = StorageHandler.itemsByID.get(GUIType.ITEM_BLOCKED).get(lookupKey.makeMetaless());
            if (iu != null) evt.getToolTip().add(iu.lore);
        }
    }

}

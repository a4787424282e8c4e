/*
 * Client-side proxy. At initialisation it registers three key bindings and the client event
 * handler. It opens trade screens locally through the shared API's GUI override rather than
 * through a container opened for the player.
 */
package su.selleria.ItemGUI.common;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.lwjgl.input.Keyboard;

import su.selleria.BApi.utils.forge.BApiMod;
import su.selleria.ItemGUI.common.blocks.TradeBlockTileEntity;
import su.selleria.ItemGUI.common.handlers.EventHandler;
import su.selleria.ItemGUI.common.ui.container.TradeBlockExchangeContainer;
import su.selleria.ItemGUI.common.ui.container.TradeBlockExchangeEditorContainer;
import su.selleria.ItemGUI.common.ui.container.TradeContainer;
import su.selleria.ItemGUI.common.ui.gui.TradeBlockGui;
import su.selleria.ItemGUI.common.ui.gui.TradeGui;
import su.selleria.ItemGUI.common.ui.inventory.TradeInventory;

public class ClientProxy extends CommonProxy {

    /**
     * Created in init, so these are null until it runs.
     */
    public static KeyBinding blockerBtn;
    public static KeyBinding startTradeBtn;
    public static KeyBinding shopBtn;

    @Override
    public void openTradeGUI(boolean isOwner, EntityPlayer client, EntityPlayer other) {
        // The inventory always lists the trade owner first, so both clients build the same player
        // order whichever side this client is on.
        TradeInventory inv = isOwner
                ? new TradeInventory(client, other)
                : new TradeInventory(other, client);
        // The container always puts this client's player first.
        BApiMod.proxy.setGuiOverride(new TradeGui(new TradeContainer.PersonalTradeContainer(client, other, inv)));
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);

        // The default keys are B, P and F4; registering them lets players rebind them in the
        // controls settings.
        blockerBtn = new KeyBinding("Open blocked item list", Keyboard.KEY_B, "ExampleMods");
        ClientRegistry.registerKeyBinding(blockerBtn);
        startTradeBtn = new KeyBinding("Start trade", Keyboard.KEY_P, "ExampleMods");
        ClientRegistry.registerKeyBinding(startTradeBtn);
        shopBtn = new KeyBinding("Shop button", Keyboard.KEY_F4, "ExampleMods");
        ClientRegistry.registerKeyBinding(shopBtn);

        // The event handler is registered only on the client.
        MinecraftForge.EVENT_BUS.register(new EventHandler());
    }


    @Override
    public void openEditorUI(TradeBlockTileEntity te, EntityPlayer player) {
        // Wraps the editor container in its screen and shows it on this client.
        BApiMod.proxy.setGuiOverride(new TradeBlockGui.Editor(new TradeBlockExchangeEditorContainer(te, player)));
    }

    @Override
    public void openBlockTradeUI(TradeBlockTileEntity te, EntityPlayer player) {
        BApiMod.proxy.setGuiOverride(new TradeBlockGui.Exchange(new TradeBlockExchangeContainer(te, player)));
    }

}

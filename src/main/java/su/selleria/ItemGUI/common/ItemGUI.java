/*
 * Mod entry point. preInit reads the server token from the config file, subscribes this object to
 * Forge events and registers the trade capability. init runs the current side's proxy and then
 * registers the network channel. On each login the server sends the player's client its
 * blocked-item list, and every player entity gets its own TradeProperties attached.
 */
package su.selleria.ItemGUI.common;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import su.selleria.ItemGUI.common.handlers.StorageHandler;
import su.selleria.ItemGUI.common.network.PacketAddItems;
import su.selleria.ItemGUI.common.network.PacketClearItems;
import su.selleria.ItemGUI.common.network.PacketTypeHandler;
import su.selleria.ItemGUI.common.ui.GUIType;

@Mod(modid = ItemGUI.MODID, name = "Example ItemGUI", dependencies = "required-after:bapi", acceptedMinecraftVersions = "[1.12.2]")
public class ItemGUI {

    /**
     * Set in preInit; it stays empty unless it is set in the config file.
     */
    public static String serverToken;

    public static final String MODID = "item_gui";

    /**
     * Forge injects ClientProxy on the client and CommonProxy on a dedicated server.
     */
    @SidedProxy(clientSide = "su.selleria.ItemGUI.common.ClientProxy", serverSide = "su.selleria.ItemGUI.common.CommonProxy")
    public static CommonProxy proxy;

    public ItemGUI() {
        // Registered in the constructor, before any lifecycle event is handled.
        MinecraftForge.EVENT_BUS.register(BlockRegistry.INSTANCE);
    }


    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {

        Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());
        // Getting configuration
        serverToken = cfg.get("Main", "ServerToken", "").getString();
        cfg.save();


        // This subscription is what activates the two @SubscribeEvent handlers below.
        MinecraftForge.EVENT_BUS.register(this);

        // The storage writes and reads nothing, so trade state lives only in memory and is not
        // saved with the player.
        CapabilityManager.INSTANCE.register(TradeProperties.class, new Capability.IStorage<TradeProperties>() {
            @Override
            @Nullable
            public NBTBase writeNBT(Capability<TradeProperties> capability, TradeProperties instance, EnumFacing side) {
                return null;
            }

            @Override
            public void readNBT(Capability<TradeProperties> capability, TradeProperties instance, EnumFacing side, NBTBase nbt) {
            }
        }, () -> null);
    }


    @Mod.EventHandler
    public void Init(FMLInitializationEvent event) {
        // Proxy init runs before the packet channel is registered.
        proxy.init(event);
        PacketTypeHandler.register("BorealisItemGUI");
    }

    /**
     * Capability key item_gui:trade_properties.
     */
    private ResourceLocation tradePropLocation = new ResourceLocation(MODID, "trade_properties");


    /**
     * The joining player's client gets the server's lists; a copy is sent, as clearing empties the
     * list the client shares with an integrated server.
     */
    @SubscribeEvent
    public void sendItemLists(PlayerEvent.PlayerLoggedInEvent event) {
        PacketAddItems items = new PacketAddItems(new ArrayList<>(StorageHandler.items.get(GUIType.ITEM_BLOCKED)));
        items.type = GUIType.ITEM_BLOCKED;
        // Sending the clear first makes the following add replace the client's list rather than
        // append to it. The cast holds because login events fire on the server.
        PacketTypeHandler.network.sendTo(new PacketClearItems(GUIType.ITEM_BLOCKED), (EntityPlayerMP) event.player);
        PacketTypeHandler.network.sendTo(items, (EntityPlayerMP) event.player);
    }

    @SubscribeEvent
    public void attachTradeProperties(AttachCapabilitiesEvent<Entity> event) {
        Entity entity = event.getObject();
        // Only players get the capability. Each call creates a fresh provider, so every player
        // holds its own TradeProperties.
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            event.addCapability(tradePropLocation, TradeProperties.createProvider(player));
        }
    }
}

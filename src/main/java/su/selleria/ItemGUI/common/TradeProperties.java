/*
 * Per-player trade request state, kept as a Forge capability. A request is recorded on the
 * requester's state with the world time and the target's id, and the target is told who asked. If
 * the target asks back within 200 ticks, both players get a start packet and open containers that
 * share one TradeInventory. A requester must wait 600 ticks between recorded requests.
 */
package su.selleria.ItemGUI.common;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import su.selleria.BApi.utils.forge.BApiMod;
import su.selleria.ItemGUI.common.network.PacketStartTrade;
import su.selleria.ItemGUI.common.network.PacketTypeHandler;
import su.selleria.ItemGUI.common.ui.container.TradeContainer;
import su.selleria.ItemGUI.common.ui.inventory.TradeInventory;

public class TradeProperties {

    @CapabilityInject(TradeProperties.class)
    private static final Capability<TradeProperties> TRADE_PROPERTIES_CAPABILITY = null;

    private static Style ERROR_STYLE = new Style().func_150227_a(true).func_150238_a(TextFormatting.RED);
    private static Style INFO_STYLE = new Style().func_150227_a(true).func_150238_a(TextFormatting.GREEN);
    private static Style USERNAME_STYLE = new Style().func_150228_d(true).func_150238_a(TextFormatting.AQUA);


    /**
     * Thirty seconds is the 600-tick cooldown at the normal 20 ticks per second.
     */
    private static ITextComponent KEEP_CALM = new TextComponentString("Please, keep calm! You must wait 30 seconds between trade requests").func_150255_a(ERROR_STYLE);
    private static ITextComponent TRADE_REQUEST = new TextComponentString(" want's to trade with you.").func_150255_a(INFO_STYLE);

    /**
     * World time, in ticks, of this player's last recorded request; it is 0 before any request.
     */
    private long lastTradeRequestTime = 0;

    /**
     * Entity id of the player this one last asked to trade; -1 means there is no pending request.
     */
    private int lastRequestedPlayerID = -1;

    private EntityPlayer owner;

    private TradeProperties(EntityPlayer player) {
        owner = player;
    }

    /**
     * Called on the target's state with the requesting player. Example: A (id 5) asks B (id 9) at
     * tick 1000, so B's state gets tradeRequest(A). B holds no request for id 5, so A's state
     * records tick 1000 and id 9, and B is told. At tick 1100 B asks A: A's state holds id 9 and
     * 1100 - 1000 = 100 is under 200, so the trade opens. Had A asked again at tick 1300, 300 <
     * 600 would send A the wait message.
     */
    public void tradeRequest(EntityPlayer entityPlayer) {
        if (entityPlayer.func_145782_y() == lastRequestedPlayerID && owner.field_70170_p.func_82737_E() - lastTradeRequestTime < 200) {
            // Cleared first so the same answer cannot open a second trade.
            lastRequestedPlayerID = -1;
            // One inventory backs both containers, so both players see the same trade.
            TradeInventory inv = new TradeInventory(owner, entityPlayer);
            // Each client is told the other player's id; the casts require server-side players.
            PacketTypeHandler.network.sendTo(new PacketStartTrade(entityPlayer.func_145782_y()), (EntityPlayerMP) owner);
            PacketTypeHandler.network.sendTo(new PacketStartTrade(owner.func_145782_y()), (EntityPlayerMP) entityPlayer);
            // Trying to open trade UI
            BApiMod.proxy.openContainer(owner, new TradeContainer.PersonalTradeContainer(owner, entityPlayer, inv));
            BApiMod.proxy.openContainer(entityPlayer, new TradeContainer.PersonalTradeContainer(entityPlayer, owner, inv));
        } else {
            TradeProperties other = TradeProperties.get(entityPlayer);
            // The cooldown is measured on the requester's state, so any request within 600 ticks
            // of the last recorded one is refused and not recorded.
            if (owner.field_70170_p.func_82737_E() - other.lastTradeRequestTime < 600) {
                entityPlayer.func_145747_a(KEEP_CALM);
            } else {
                other.lastTradeRequestTime = owner.field_70170_p.func_82737_E();
                other.lastRequestedPlayerID = owner.func_145782_y();
                // The request message is sent only from the server side.
                if (owner instanceof EntityPlayerMP) {
                    owner.func_145747_a(entityPlayer.func_145748_c_().func_150255_a(USERNAME_STYLE).func_150257_a(TRADE_REQUEST));
                }
            }
        }
    }


    public int getLastRequestedPlayerID() {
        return lastRequestedPlayerID;
    }

    public void setLastRequestedPlayerID(int lastRequestedPlayerID) {
        this.lastRequestedPlayerID = lastRequestedPlayerID;
    }

    /**
     * Looks up the capability with no side; ItemGUI attaches one to every player.
     */
    public static TradeProperties get(EntityPlayer entity) {
        return entity.getCapability(TRADE_PROPERTIES_CAPABILITY, null);
    }

    public static ICapabilityProvider createProvider(EntityPlayer player) {
        return new ICapabilityProvider() {

            // Created once per provider, so the state lasts as long as the player entity.
            private TradeProperties properties = new TradeProperties(player);

            @Override
            public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
                // The facing is ignored; only this capability is offered.
                return capability == TRADE_PROPERTIES_CAPABILITY;
            }

            @Nullable
            @Override
            public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
                if (capability == TRADE_PROPERTIES_CAPABILITY)
                    return TRADE_PROPERTIES_CAPABILITY.cast(properties);
                return null;
            }
        };
    }
}

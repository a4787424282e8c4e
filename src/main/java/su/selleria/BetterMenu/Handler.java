/*
 * Client-side event hooks. Opening the main menu or the multiplayer screen updates the Discord
 * state and empties parts of the shared ASM data table by reflection. Unless isDeobf is true, it
 * also swaps in a custom screen, and a plain chat screen is swapped for a custom chat. Overlay
 * events route the tab list and debug text to custom renderers, and player ticks periodically
 * resend each server player's latency entry.
 */
package su.selleria.BetterMenu;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.time.OffsetDateTime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.network.play.server.SPacketPlayerListItem;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import su.selleria.BApi.utils.forge.EventBusType;
import su.selleria.BApi.utils.forge.EventHandler;
import su.selleria.BetterMenu.gui.GuiCustomChat;
import su.selleria.BetterMenu.gui.GuiCustomMainMenu;
import su.selleria.BetterMenu.gui.GuiCustomMultiplayer;
import su.selleria.BetterMenu.gui.overlayHandler.DebugInfoHandler;
import su.selleria.BetterMenu.gui.overlayHandler.PlayerListHandler;

@SideOnly(Side.CLIENT)
@EventHandler(EventBusType.GENERIC_BUS)
public class Handler {

	private Minecraft mc = Minecraft.func_71410_x();
	private FontRenderer fontRenderer = mc.field_71466_p;
	private PlayerListHandler playerList = new PlayerListHandler(mc, fontRenderer);
	private DebugInfoHandler debugInfo = new DebugInfoHandler(mc);

	/**
	 * Read once at construction. The unboxing cast throws if the blackboard has no such entry.
	 */
	private final boolean isDeobf = (boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
	private final boolean hasReplayMod = Loader.isModLoaded("replaymod");

	@SuppressWarnings("SetupDrawParameters")
	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public void guiOpen(GuiOpenEvent event) {
		// Without replaymod, both the main menu and the multiplayer screen become
		// GuiCustomMainMenu. With it, only the multiplayer screen is caught, and it becomes
		// GuiCustomMultiplayer.
		if ((!hasReplayMod && event.getGui() instanceof GuiMainMenu) || event.getGui() instanceof GuiMultiplayer) {
			if (BetterMenuMain.discord != null) {
				BetterMenuMain.discord.setBuilder(
						BetterMenuMain.discord.getBuilder()
								.setStartTimestamp(OffsetDateTime.now())
								.setState("В главном меню")
				);
			}
			// The table is emptied each time these screens open, before the isDeobf check, so it
			// happens either way. One field is set to null rather than cleared.
			clearCollection("globalAnnotationData", BetterMenuMain.asmData);
			setField("containerAnnotationData", BetterMenuMain.asmData, null);
			clearCollection("containers", BetterMenuMain.asmData);
			clearCollection("packageMap", BetterMenuMain.asmData);

			if (isDeobf) {
				return;
			}
			event.setGui(hasReplayMod ? new GuiCustomMultiplayer(new GuiMainMenu()) : new GuiCustomMainMenu());
		} else if (event.getGui() != null && event.getGui().getClass().equals(GuiChat.class)) {
			event.setGui(GuiCustomChat.getFrom((GuiChat) event.getGui()));
		}
	}

	private void setField(String name, ASMDataTable obj, Object val) {
		try {
			// getDeclaredField finds only fields declared on the runtime class itself, not
			// inherited ones. Failures are printed and the field is left as it was.
			Field field = obj.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(obj, val);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	private void clearCollection(String name, Object obj) {
		try {
			Field field = obj.getClass().getDeclaredField(name);
			field.setAccessible(true);

			Object coll = field.get(obj);
			// clear must be declared by the collection's own class. An inherited clear raises
			// NoSuchMethodException, which is printed.
			coll.getClass().getDeclaredMethod("clear").invoke(coll);
		} catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	@SubscribeEvent(priority= EventPriority.HIGHEST)
	public void invRender(RenderGameOverlayEvent evt) {
		if(evt instanceof RenderGameOverlayEvent.Text) {
			// Debug text lines go to debugInfo only while field_74330_P is set.
			if(mc.field_71474_y.field_74330_P)
				debugInfo.addText((RenderGameOverlayEvent.Text)evt);
		}
		if(evt instanceof RenderGameOverlayEvent.Pre) {
			boolean doRender = true;
			RenderGameOverlayEvent.Pre preEvent = (RenderGameOverlayEvent.Pre)evt;
			// Cancelling a Pre event stops the vanilla element. The tab list is drawn by
			// playerList instead, and the DEBUG element is not drawn here at all.
			switch(preEvent.getType()) {
				case PLAYER_LIST:
					playerList.render(evt);
					doRender = false;
					break;
				case DEBUG:
					doRender = false;
					break;
				default:
					break;
			}
			if(!doRender)
				evt.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void playerTick(TickEvent.PlayerTickEvent e) {
		// Only the END phase counts, so each player tick is checked once.
		if (e.phase == TickEvent.Phase.START) return;
		if (!(e.player instanceof EntityPlayerMP)) return;
		// The packet is sent when field_70173_aa is 40, 80 or 120, but not when it is 41.
		if (e.player.field_70173_aa % 40 != 0) return;
		EntityPlayerMP playerMP = (EntityPlayerMP) e.player;
		playerMP.field_71135_a.func_147359_a(new SPacketPlayerListItem(SPacketPlayerListItem.Action.UPDATE_LATENCY, playerMP));
	}

}

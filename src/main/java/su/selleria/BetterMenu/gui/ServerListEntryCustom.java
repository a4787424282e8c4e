/*
 * Draws one row of a custom server list and handles its clicks. Pings run on a shared pool of
 * daemon threads; the row's first draw starts one, it writes into the row's ServerData, and later
 * draws read from there. Selecting and connecting are handed to the owning GuiCustomMultiplayer.
 */
package su.selleria.BetterMenu.gui;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A server row: its name and ping, its tooltip while hovered; a click selects it, a double click
 * connects.
 */
@SideOnly(Side.CLIENT)
public class ServerListEntryCustom implements GuiListExtended.IGuiListEntry {
    /**
     * One cached pool for all rows: idle threads are reused, and as daemons they never keep the
     * game from exiting.
     */
    private static final ExecutorService PINGER = Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setNameFormat("Server Pinger #%d").setDaemon(true).build());

    private final GuiCustomMultiplayer gui;
    private final ServerData serverData;
    private final String tooltip;
    /**
     * Added to the measured ping, e.g. for a server reached through a relay.
     */
    private final int additionalPing;
    private long lastClickTime;

    public ServerListEntryCustom(GuiCustomMultiplayer gui, ServerData serverData, String tooltip) {
        this(gui, serverData, tooltip, 0);
    }

    public ServerListEntryCustom(GuiCustomMultiplayer gui, ServerData serverData, String tooltip, int additionalPing) {
        this.gui = gui;
        this.serverData = serverData;
        this.tooltip = tooltip;
        this.additionalPing = additionalPing;
    }

    public ServerData getServerData() {
        return serverData;
    }

    @Override
    public void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
        // The first draw starts the ping; -2 means pending, -1 failed.
        if (!serverData.field_78841_f) {
            // The flag is set before submitting, so later frames do not queue a second ping for
            // this row.
            serverData.field_78841_f = true;
            serverData.field_78844_e = -2L;
            PINGER.submit(() -> {
                try {
                    gui.getOldServerPinger().func_147224_a(serverData);
                } catch (Exception e) {
                    // Runs on a pinger thread; a failed ping leaves -1, so the row shows ?.
                    serverData.field_78844_e = -1L;
                }
            });
        }
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        font.func_78276_b(serverData.field_78847_a, x + 3, y + 1, 16777215);
        // Pending and failed both show ?; otherwise e.g. a measured 40 with additionalPing 30
        // shows 70 ms.
        String ping = serverData.field_78844_e < 0 ? "?" : (serverData.field_78844_e + additionalPing) + " ms";
        // Right-aligned: the text's width is taken off the row's right edge, leaving 5 of margin.
        font.func_78276_b(ping, x + listWidth - font.func_78256_a(ping) - 5, y + 1, 8421504);

        // Hit test against the row's own bounds; a null tooltip shows nothing.
        if (tooltip != null && mouseX >= x && mouseX < x + listWidth && mouseY >= y && mouseY < y + slotHeight)
            gui.setHoveringText(tooltip);
    }

    @Override
    public boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
        // The row is selected on every click, the first click of a double click included.
        gui.selectServer(slotIndex);
        // Two clicks within 250 ms connect, as in the vanilla list.
        if (Minecraft.func_71386_F() - lastClickTime < 250L)
            gui.connectToSelected();
        // Stamped after the check, so a third quick click connects again.
        lastClickTime = Minecraft.func_71386_F();
        return false;
    }

    @Override
    public void func_148277_b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
    }
}

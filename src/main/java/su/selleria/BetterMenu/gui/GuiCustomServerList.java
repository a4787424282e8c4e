/*
 * Holds the rows of the custom multiplayer screen in its own list, together with a selected index
 * where -1 means nothing is selected. GuiCustomMultiplayer fills it through loadServerList and
 * drives selection through setSelectedServer, and func_148131_a reports the selected row back to
 * the superclass.
 */
package su.selleria.BetterMenu.gui;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiCustomServerList extends GuiListExtended {
    private final List<IGuiListEntry> serverList = Lists.newArrayList();
    /**
     * -1 means no row. Indices are not range-checked here.
     */
    private int selectedServer = -1;

    public GuiCustomServerList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        super(mc, width, height, top, bottom, slotHeight);
    }

    public IGuiListEntry func_148180_b(int index) {
        return this.serverList.get(index);
    }

    protected int func_148127_b() {
        return this.serverList.size();
    }

    public void setSelectedServer(int index) {
        this.selectedServer = index;
    }

    protected boolean func_148131_a(int index) { return index == this.selectedServer; }

    public int getSelectedServer() {
        return this.selectedServer;
    }


    public void loadServerList(List<ServerListEntryCustom> servers) {
        // Replaces all the rows; the selected index is left as it was.
        this.serverList.clear();
        this.serverList.addAll(servers);
    }

    /**
     * Both of these return the superclass result plus a fixed offset, 30 here and 85 below.
     */
    protected int func_148137_d() { return super.func_148137_d() + 30; }
    public int func_148139_c() { return super.func_148139_c() + 85; }
}

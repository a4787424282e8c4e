/*
 * Builds a multiplayer screen whose server list comes from the launcher profile when NewLauncher
 * can reach it. Otherwise the list comes from a synchronous JSON web call, with red placeholder
 * rows if that call yields nothing usable. The first setup fetches the entries, loads them into a
 * GuiCustomServerList and connects at once when exactly one server is listed; later setups only
 * refit the list to the current size. Keyboard, mouse and button events funnel into selectServer,
 * which keeps the list's selected index and the select button's enabled state in step, and into
 * connectToServer, which hands the chosen ServerData to FMLClientHandler.
 */
package su.selleria.BetterMenu.gui;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.ServerPinger;
import net.minecraft.client.resources.I18n;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

import su.selleria.BApi.utils.web.JsonWebCall;
import su.selleria.BetterMenu.BetterMenuMain;
import su.selleria.BetterMenu.json.BetterMenuRequest;
import su.selleria.BetterMenu.json.MultiplayerSettings;

@SideOnly(Side.CLIENT)
public class GuiCustomMultiplayer extends GuiScreen {
    private GuiScreen parent;
    private GuiCustomServerList serverListGui;
    private GuiButton serverSelectBtn;
    /**
     * Tooltip text for the current frame: cleared at the start of func_73863_a and drawn at its
     * end only if setHoveringText was called in between.
     */
    private String hoveringText;
    /**
     * Set on the first func_73866_w_ call so the server fetch runs once per screen instance;
     * refreshing builds a new instance to fetch again.
     */
    private boolean initialized;

    private final ServerPinger oldServerPinger = new ServerPinger();

    public ServerPinger getOldServerPinger() {
        return oldServerPinger;
    }

    public GuiCustomMultiplayer(GuiScreen parentScreen) {
        this.parent = parentScreen;
        FMLClientHandler.instance().setupServerList();
    }

    /**
     * Clears and rebuilds the buttons on every call, but fetches servers and builds the list only
     * on the first call, guarded by initialized.
     */
    public void func_73866_w_() {
        NetworkManager.field_179295_d.func_179281_c();
        Keyboard.enableRepeatEvents(true);
        // Buttons are rebuilt on every call, and createButtons adds them back at the end.
        this.field_146292_n.clear();

        if(!this.initialized) {
            initialized = true;

            // The list runs from y=32 down to 64 pixels above the bottom, with rows 36 pixels
            // high; the else branch reuses the same top and bottom bounds.
            this.serverListGui = new GuiCustomServerList(this.field_146297_k, this.field_146294_l, this.field_146295_m, 32, this.field_146295_m - 64, 36);

            // NewLauncher returns null only when the launcher API class is absent, and only null
            // triggers the web fallback; an empty list from the launcher is kept as is.
            List<ServerListEntryCustom> serverList = NewLauncher.tryFetchServers(this);
            // Without launcher-provided servers, the list is requested from the web
            if(serverList == null) {
                serverList = new ArrayList<>();

                BetterMenuRequest request = new BetterMenuRequest();
                // The request's username field is filled from the client before the web call.
                request.username = field_146297_k.func_110432_I().func_111285_a();

                MultiplayerSettings settings = new JsonWebCall("https://menu.example/gui/serverList.php").executeSync(MultiplayerSettings.class, request);
                // A null response or a null servers array falls through to the placeholder branch,
                // while an empty array gives an empty list with no placeholders.
                if(settings != null && settings.servers != null) {
                    for (MultiplayerSettings.ServerData server : settings.servers)
                        serverList.add(new ServerListEntryCustom(this, new ServerData(server.serverName, server.serverIP, false), server.tooltip));
                } else {
                    // The three placeholder rows are identical, so the single-server auto-connect
                    // below never fires on this path.
                    for (int i = 0; i < 3; i++)
                        serverList.add(new ServerListEntryCustom(this, new ServerData(ChatFormatting.RED +
                                Messages.getString("GuiCustomMultiplayer.1"), ChatFormatting.RED +
                                Messages.getString("GuiCustomMultiplayer.2"), true), ChatFormatting.RED +
                                Messages.getString("GuiCustomMultiplayer.3")));
                }
            }


            // With exactly one entry the client connects straight away, for example when a
            // launcher profile has one server. The list is still loaded afterwards.
            if (serverList.size() == 1) {
                final ServerListEntryCustom serverEntry = serverList.get(0);
                this.connectToServer(serverEntry.getServerData());
            }

            serverListGui.loadServerList(serverList);
        }
        else {
            // Later setups refit the existing list to the current width and height instead of
            // fetching again.
            serverListGui.func_148122_a(this.field_146294_l, this.field_146295_m, 32, this.field_146295_m - 64);
        }
        // createButtons must run after serverListGui exists, because it reads the stored
        // selection.
        this.createButtons();
    }

    /**
     * The select button spans 308 pixels centred on the screen (width/2-154 to width/2+154), while
     * refresh and cancel are 152 each with a 4-pixel gap, so 152+4+152 also fills 308. The select
     * button must be added first, because key handling reaches it as index 0.
     */
    public void createButtons()
    {
        this.field_146292_n.add(this.serverSelectBtn = new GuiCButton(1, this.field_146294_l / 2 - 154,
                this.field_146295_m - 52, 308, 20, I18n.func_135052_a("selectServer.select")));
        this.field_146292_n.add(new GuiCButton(8, this.field_146294_l / 2 - 154, this.field_146295_m - 28, 152, 20,
                I18n.func_135052_a("selectServer.refresh")));
        this.field_146292_n.add(new GuiCButton(0, this.field_146294_l / 2 + 2, this.field_146295_m - 28, 152, 20,
                I18n.func_135052_a("gui.cancel")));
        // Reapplies the stored selection, so the new select button starts enabled only if a row is
        // selected.
        this.selectServer(this.serverListGui.getSelectedServer());
    }

    public void func_73876_c()
    {
        super.func_73876_c();
    }

    public void func_146281_b()
    {
        // Turns off the key repeat that func_73866_w_ turned on.
        Keyboard.enableRepeatEvents(false);
    }

    protected void func_146284_a(GuiButton button)
    {
        // Disabled buttons are ignored, so a select button disabled by selectServer does nothing
        // even when reached through Enter.
        if (!button.field_146124_l) return;

        // Id 1 connects to the selected row, 0 returns to the parent screen and 8 refreshes.
        if (button.field_146127_k == 1)
            connectToSelected();
        else if (button.field_146127_k == 0)
            this.field_146297_k.func_147108_a(this.parent);
        else if (button.field_146127_k == 8)
            this.refreshServerList();
    }

    private void refreshServerList()
    {
        // Replaces this screen with a fresh instance for the same parent; its initialized flag
        // starts false, so the servers are fetched again.
        this.field_146297_k.func_147108_a(new GuiCustomMultiplayer(this.parent));
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        int selected = this.serverListGui.getSelectedServer();

        // F5 refreshes whatever the selection. The other keys act only while a row is
        // selected.
        if (keyCode == Keyboard.KEY_F5)
        {
            this.refreshServerList();
        }
        else {
            if (selected >= 0) {
                // Moving up from row 0 clears the selection. Otherwise the selection moves up one
                // row and the list scrolls by one row height. If that row is not a
                // ServerListEntryCustom, it moves one row further, or clears the selection when
                // already at row 0. For example, from row 2 with row 1 not a custom entry, the
                // selection ends on row 0.
                if (keyCode == Keyboard.KEY_UP) {
                    if (selected > 0) {
                        this.selectServer(this.serverListGui.getSelectedServer() - 1);
                        this.serverListGui.func_148145_f(-this.serverListGui.func_148146_j());

                        if(!(this.serverListGui.func_148180_b(this.serverListGui.getSelectedServer()) instanceof ServerListEntryCustom)) {
                            if (this.serverListGui.getSelectedServer() > 0) {
                                this.selectServer(this.serverListGui.getSelectedServer() - 1);
                                this.serverListGui.func_148145_f(-this.serverListGui.func_148146_j());
                            } else {
                                this.selectServer(-1);
                            }
                        }
                    } else {
                        this.selectServer(-1);
                    }
                } else if (keyCode == Keyboard.KEY_DOWN) {
                    // Mirrors the up case: moving past the last index, func_148127_b() - 1, clears
                    // the selection, and a single non-custom row is skipped.
                    if (selected < this.serverListGui.func_148127_b() - 1) {
                        this.selectServer(this.serverListGui.getSelectedServer() + 1);
                        this.serverListGui.func_148145_f(this.serverListGui.func_148146_j());

                        if(!(this.serverListGui.func_148180_b(this.serverListGui.getSelectedServer()) instanceof ServerListEntryCustom)) {
                            if(this.serverListGui.getSelectedServer() < this.serverListGui.func_148127_b() - 1) {
                                this.selectServer(this.serverListGui.getSelectedServer() + 1);
                                this.serverListGui.func_148145_f(this.serverListGui.func_148146_j());
                            } else
                                this.selectServer(-1);
                        }
                    } else {
                        this.selectServer(-1);
                    }
                } else if (keyCode != Keyboard.KEY_RETURN && keyCode != Keyboard.KEY_NUMPADENTER) {
                    // Keys other than the arrows and the two Enter keys go to the superclass.
                    super.func_73869_a(typedChar, keyCode);
                } else {
                    // Index 0 is the select button, added first in createButtons, so these keys
                    // act like clicking it, including its disabled state.
                    this.func_146284_a(this.field_146292_n.get(0));
                }
            } else {
                // With nothing selected, the arrow keys do not start a selection; every key goes
                // to the superclass.
                super.func_73869_a(typedChar, keyCode);
            }
        }
    }


    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.hoveringText = null;
        // The drawing order is background, list, title, then buttons via super, and the tooltip
        // comes last so it lies over the rest.
        this.func_146276_q_();
        this.serverListGui.func_148128_a(mouseX, mouseY, partialTicks);
        this.func_73732_a(this.field_146289_q, I18n.func_135052_a("multiplayer.title"), this.field_146294_l / 2, 20, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The tooltip text is split on newlines into separate lines, so "a\nb" draws two lines.
        if (this.hoveringText != null)
            this.func_146283_a(Lists.newArrayList(Splitter.on("\n").split(this.hoveringText)), mouseX, mouseY);
    }

    public void setHoveringText(String to) {
        this.hoveringText = to;
    }

    public void connectToSelected()
    {
        // A negative index gives null, which fails the instanceof check, so nothing happens when
        // no row is selected.
        GuiListExtended.IGuiListEntry selectedEntry = this.serverListGui.getSelectedServer() < 0 ? null : this.serverListGui.func_148180_b(this.serverListGui.getSelectedServer());
        if(selectedEntry instanceof ServerListEntryCustom)
            connectToServer(((ServerListEntryCustom) selectedEntry).getServerData());
    }

    private void connectToServer(ServerData serverData){
        // When the status object in BetterMenuMain is set, its builder's state text is replaced
        // before FMLClientHandler connects from this screen.
        if (BetterMenuMain.discord != null) {
            BetterMenuMain.discord.setBuilder(BetterMenuMain.discord.getBuilder().setState("Подключение к серверу"));
        }
        FMLClientHandler.instance().connectToServer(this, serverData);
    }

    /**
     * Keeps the list's selected index and the select button in step. The index must be -1 or below
     * the list size, because func_148180_b throws on an index past the end. Any existing row
     * enables the button, whether or not it is a ServerListEntryCustom.
     */
    public void selectServer(int index)
    {
        this.serverListGui.setSelectedServer(index);
        GuiListExtended.IGuiListEntry selectedEntry = index < 0 ? null : this.serverListGui.func_148180_b(index);
        this.serverSelectBtn.field_146124_l = selectedEntry != null;
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        // Clicks go to the superclass first and then to the list; releases below follow the same
        // order.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.serverListGui.func_148179_a(mouseX, mouseY, mouseButton);
    }

    protected void func_146286_b(int mouseX, int mouseY, int state)
    {
        super.func_146286_b(mouseX, mouseY, state);
        this.serverListGui.func_148181_b(mouseX, mouseY, state);
    }
}

/*
 * Client screen for a two-player trade over a TradeContainer and its shared TradeInventory. Each
 * tick it samples the clock, enables the confirm and exchange buttons from the inventory's state,
 * and shows a countdown on confirm. Each frame it outlines in red either half whose player changed
 * the offer in the last five seconds. Clicks change no local state and only send a trade status
 * packet to the server over the shared channel.
 */
package su.selleria.ItemGUI.common.ui.gui;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import su.selleria.ItemGUI.common.network.PacketTradeStatus;
import su.selleria.ItemGUI.common.network.PacketTypeHandler;
import su.selleria.ItemGUI.common.ui.container.TradeContainer;
import su.selleria.ItemGUI.common.ui.inventory.TradeInventory;

@SideOnly(Side.CLIENT)
public class TradeGui extends GuiContainer {
    private static final char CHECK = '+';
    private static final char CANCEL = '-';

    private static final ResourceLocation tradeBackground = new ResourceLocation("not_so_much_new_year", "textures/gui/trade.png");

    private GuiButton buttonConfirm;
    private GuiButton buttonAccept;
    private final TradeInventory inventory;
    private final TradeContainer tradeContainer;
    /**
     * Set only in the tick method, so frames drawn between ticks use the last tick's time; it is 0
     * before the first tick.
     */
    private long now;

    public TradeGui(TradeContainer container) {
        super(container);
        this.tradeContainer = container;
        this.inventory = container.getTradeInventory();
        this.field_146291_p = false;
        this.field_147000_g = 204;
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        // Ids 0–2 match the cases in the click handler; the 50-wide buttons sit at panel x 8, 63
        // and 118, 5 pixels apart.
        this.field_146292_n.add(this.buttonConfirm = new GuiButton(0, (this.field_146294_l - this.field_146999_f) / 2 + 8, this.field_146295_m / 2 - 12, 50, 18, "Подтвердить"));
        this.field_146292_n.add(this.buttonAccept = new GuiButton(1, (this.field_146294_l - this.field_146999_f) / 2 + 63, this.field_146295_m / 2 - 12, 50, 18, "Обмен"));
        this.field_146292_n.add(new GuiButton(2, (this.field_146294_l - this.field_146999_f) / 2 + 118, this.field_146295_m / 2 - 12, 50, 18, "Отмена"));
    }

    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);

        // Drawn green with a plus once the local player has confirmed, and white with a minus
        // otherwise; the second heading does the same for the partner.
        field_146289_q.func_78276_b((inventory.didConfirm(field_146297_k.field_71439_g) ? CHECK : CANCEL) + " Ваше предложение", 8, 6, inventory.didConfirm(field_146297_k.field_71439_g) ? 0x33ff33 : 0xffffff);
        field_146289_q.func_78276_b((inventory.didOtherConfirm(field_146297_k.field_71439_g) ? CHECK : CANCEL) + " Вы получите", 98, 6, inventory.didOtherConfirm(field_146297_k.field_71439_g) ? 0x33ff33 : 0xffffff);
        field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, this.field_147000_g - 96 + 1, 0xffffff);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(tradeBackground);

        int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
        int guiTop = (this.field_146295_m - this.field_147000_g) / 2;

        this.func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, 115);
        this.func_73729_b(guiLeft, guiTop + 96 + 13, 0, 126, this.field_146999_f, 96);

        // Semi-transparent red in ARGB.
        int borderColor = 0x99FF0000;

        // The four 2-pixel bars frame the left grid, whose slots span x 8–78 and y 18–88. They are
        // drawn while the change is under 5000 ms old; e.g. at 4000 ms they show, at 5000 ms they
        // don't.
        if (inventory.getLastChangeFor(tradeContainer.getFirstPlayer()) + 5000 > now) {
            Gui.func_73734_a(guiLeft + 6, guiTop + 16,  guiLeft + 80, guiTop + 18, borderColor);
            Gui.func_73734_a(guiLeft + 6, guiTop + 88,  guiLeft + 80, guiTop + 90, borderColor);
            Gui.func_73734_a(guiLeft + 6, guiTop + 16,  guiLeft + 8,  guiTop + 90, borderColor);
            Gui.func_73734_a(guiLeft + 78, guiTop + 16,  guiLeft + 80,  guiTop + 90, borderColor);
        }

        if (inventory.getLastChangeFor(tradeContainer.getSecondPlayer()) + 5000 > now) {
            // Shifting by 90 moves the frame onto the right grid, which starts at x 98.
            guiLeft += 90;

            Gui.func_73734_a(guiLeft + 6, guiTop + 16,  guiLeft + 80, guiTop + 18, borderColor);
            Gui.func_73734_a(guiLeft + 6, guiTop + 88,  guiLeft + 80, guiTop + 90, borderColor);
            Gui.func_73734_a(guiLeft + 6, guiTop + 16,  guiLeft + 8,  guiTop + 90, borderColor);
            Gui.func_73734_a(guiLeft + 78, guiTop + 16,  guiLeft + 80,  guiTop + 90, borderColor);
        }
    }

    public void func_73876_c() {
        super.func_73876_c();

        now = System.currentTimeMillis();

        this.buttonConfirm.field_146124_l = inventory.canConfirm(field_146297_k.field_71439_g);
        // The countdown rounds up: a change 1200 ms ago leaves ceil(3800 / 1000) = 4 seconds, and
        // at exactly 5000 ms it reads 0.
        if (inventory.getLastChangeFor(null) + 5000 < now)
            this.buttonConfirm.field_146126_j = "Подтвердить";
        else
            this.buttonConfirm.field_146126_j = "Через " + (int) Math.ceil((5000 + inventory.getLastChangeFor(null) - now) / 1000.0) + " сек";

        // Exchange is clickable only when the inventory reports that the trade can be accepted.
        this.buttonAccept.field_146124_l = inventory.canAcceptTrade();
    }

    protected void func_146284_a(GuiButton btn) {
        // Each button only reports a status to the server: confirm, finish the exchange, or
        // cancel.
        switch (btn.field_146127_k) {
            case 0:
                PacketTypeHandler.network.sendToServer(new PacketTradeStatus(PacketTradeStatus.Status.ACCEPT_TRADE_SELF));
                break;
            case 1:
                PacketTypeHandler.network.sendToServer(new PacketTradeStatus(PacketTradeStatus.Status.FINISH));
                break;
            case 2:
                PacketTypeHandler.network.sendToServer(new PacketTradeStatus(PacketTradeStatus.Status.CANCEL));
                break;
        }
    }
}

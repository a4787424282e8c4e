/*
 * Client screens for a trade block; the private constructor lets only the nested Editor, Inventory
 * and Exchange variants be built. The base draws two headings and the inventory title, and it
 * paints its background in two strips from a texture picked by exact runtime class. Editor adds
 * three tab buttons, and Inventory inherits them and gets its own texture.
 */
package su.selleria.ItemGUI.common.ui.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import su.selleria.ItemGUI.common.ui.container.TradeBlockContainer;

@SideOnly(Side.CLIENT)
public class TradeBlockGui extends GuiContainer {
    public static class Editor extends TradeBlockGui {
        public Editor(TradeBlockContainer container) {
            super(container);
        }

        @Override
        public void func_73866_w_() {
            super.func_73866_w_();

            // Ids 0–2 name the tabs; positions are absolute screen coordinates, 75 pixels apart
            // along the top edge.
            field_146292_n.add(new GuiButton(0, 0, 0, "Settings"));
            field_146292_n.add(new GuiButton(1, 75, 0, "Supply"));
            field_146292_n.add(new GuiButton(2, 150, 0, "Earnings"));
        }
    }

    public static final class Inventory extends TradeBlockGui.Editor {
        public Inventory(TradeBlockContainer container) {
            super(container);
        }
    }

    public static final class Exchange extends TradeBlockGui {
        public Exchange(TradeBlockContainer container) {
            super(container);
        }
    }

    private static final ResourceLocation tradeBackground = new ResourceLocation("not_so_much_new_year", "textures/gui/trade.png");
    private static final ResourceLocation inventoryBackground = new ResourceLocation("not_so_much_new_year", "textures/gui/tradeBlockInventory.png");
    protected final TradeBlockContainer tradeContainer;

    private TradeBlockGui(TradeBlockContainer container) {
        super(container);
        this.tradeContainer = container;
        this.field_146291_p = false;
        // With a 204-pixel panel, the inventory title sits at y 204 - 96 + 1 = 109.
        this.field_147000_g = 204;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);

        field_146289_q.func_78276_b("Ваше предложение", 8, 6, 4210752);
        field_146289_q.func_78276_b("Вы получите", 98, 6, 4210752);
        field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, this.field_147000_g - 96 + 1, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The class must match exactly, so Editor and Exchange both use the trade texture.
        this.field_146297_k.func_110434_K().func_110577_a(getClass() == Inventory.class ? inventoryBackground : tradeBackground);

        // Centres the panel; e.g. a 480-wide screen and a 176-wide panel give 152.
        int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
        int guiTop = (this.field_146295_m - this.field_147000_g) / 2;

        // The upper strip fills panel rows 0–114. The lower strip starts at row 109 and uses
        // texture rows 126–221, so texture rows 115–125 are never drawn.
        this.func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, 115);
        this.func_73729_b(guiLeft, guiTop + 96 + 13, 0, 126, this.field_146999_f, 96);
    }
}

/*
 * Draws one 40-pixel row of the blocked-item list: a framed box with a text line and an item icon
 * that cycles through the item's variants. The constructor collects the variants once. Each draw
 * shows the current variant and shows its tooltip while the mouse is over the row. It moves to the
 * next variant once more than half a second has passed since the last change.
 */
package su.selleria.ItemGUI.client.GUI;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextFormatting;

import su.selleria.BApi.utils.forge.ClientUtils;
import su.selleria.BApi.utils.gui.GuiObject;

public class GuiBlockerItem extends GuiObject {

    protected int index;
    /**
     * Position in toRender of the variant drawn now. The modulo in onDraw keeps it below
     * toRender.size().
     */
    protected int renderIndex;
    /**
     * Time in milliseconds of the last variant change.
     */
    protected long lastChange;

    protected NonNullList<ItemStack> toRender = NonNullList.func_191196_a();
    protected String lore;


    /**
     * Shared by all rows. Its z level is raised for each icon and reset afterwards.
     */
    protected static RenderItem itemRenderer = Minecraft.func_71410_x().func_175599_af();

    Minecraft mc = Minecraft.func_71410_x();
    public final boolean isValid;

    /**
     * Scratch list shared by every instance. Each constructor clears and refills it, then copies
     * the kept stacks into its own toRender.
     */
    private static final NonNullList<ItemStack> temp = NonNullList.func_191196_a();

    public GuiBlockerItem(final ItemStack itemStack, String lore, final int origMeta, final int ind, final int xPos, final int yPos, final int width) {
        // Multiplying the row index by the row height stacks rows downward: index 2 starts 80
        // pixels below yPos.
        super(xPos, yPos + ind * 40, width, 40);
        this.lore = lore;
        Item item = itemStack.func_77973_b();
        temp.clear();
        // Fills temp with every variant the item lists for the given creative tab.
        item.func_150895_a(CreativeTabs.field_78027_g, temp);
        for (ItemStack is : temp) {
            // An origMeta of -1 keeps every variant; otherwise only stacks with that damage value
            // are kept.
            if (origMeta != -1 && is.func_77952_i() != origMeta) continue;
            toRender.add(is);
        }
        // The passed stack is the fallback when no variant matches. This means toRender is never
        // empty, so the modulo in onDraw never divides by zero.
        if (toRender.isEmpty())
            toRender.add(itemStack);
        index = ind;
        lastChange = System.currentTimeMillis();
        isValid = true;
    }

    @Override
    public void onDraw(final int mouseX, final int mouseY, final float delta) {
        GlStateManager.func_179140_f();

        // Two nested rectangles, inset by 3 and 5 pixels, leave a 2-pixel frame around the inner
        // box.
        func_73734_a(this.xPos + 3, this.yPos + 3, this.xPos + this.width - 3, this.yPos + this.height - 3, 0x333333FF);
        func_73734_a(this.xPos + 5, this.yPos + 5, this.xPos + this.width - 5, this.yPos + this.height - 5, 0x888888FF);
        Minecraft.func_71410_x().field_71466_p.func_175065_a(lore, this.xPos + 80, this.yPos + 7, -1, false);

        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);

        ItemStack itemStack = toRender.get(renderIndex);
        // Raising the z level to 200 draws the icon and its overlay above the boxes. Both levels
        // are reset to 0 afterwards so later drawing is not lifted.
        this.field_73735_i = 200.0F;
        GuiBlockerItem.itemRenderer.field_77023_b = 200.0F;
        // The item may supply its own font; otherwise the game's default font is used for the
        // overlay and the tooltip.
        FontRenderer font = itemStack.func_77973_b().getFontRenderer(itemStack);
        if (font == null) font = mc.field_71466_p;


        itemRenderer.func_180450_b(itemStack, this.xPos + 20, this.yPos + 12);
        itemRenderer.func_175030_a(font, itemStack, this.xPos + 20, this.yPos + 12);
        this.field_73735_i = 0.0F;
        GuiBlockerItem.itemRenderer.field_77023_b = 0.0F;
        // The hover bounds are inclusive on all four sides.
        if (mouseX >= this.xPos && mouseY >= this.yPos && mouseX <= this.xPos + this.width && mouseY <= this.yPos + this.height) {
            List<String> list;
            if (isValid) {
                // Advanced tooltip lines follow the player's advanced-tooltips setting.
                list = itemStack.func_82840_a(mc.field_71439_g, mc.field_71474_y.field_82882_x ? ITooltipFlag.TooltipFlags.ADVANCED : ITooltipFlag.TooltipFlags.NORMAL);
            } else {
                list = Collections.singletonList(TextFormatting.RED + "Предмет не найден!");
            }

            // The first line takes the item's rarity colour and every other line is grey.
            for (int k = 0; k < list.size(); ++k) {
                if (k == 0) {
                    list.set(k, itemStack.func_77953_t().field_77937_e + list.get(k));
                } else {
                    list.set(k, TextFormatting.GRAY + list.get(k));
                }
            }
            ClientUtils.INSTANCE.drawHoveringText(list, mouseX, mouseY, font);
            RenderHelper.func_74520_c();


        }

        // The timing depends on draw calls: the variant advances only while the row is drawn, at
        // most one step per frame. With 3 variants the icon loops about every 1.5 seconds.
        if (System.currentTimeMillis() - lastChange > 500) {
            lastChange = System.currentTimeMillis();
            renderIndex++;
            renderIndex %= toRender.size();
        }

    }
}

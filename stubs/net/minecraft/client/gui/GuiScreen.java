// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.config.GuiUtils;

public abstract class GuiScreen extends Gui implements GuiYesNoCallback {
    public Minecraft field_146297_k;
    protected RenderItem field_146296_j;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;
    protected boolean field_146291_p;
    private GuiButton field_146290_a;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146296_j = mc.func_175599_af();
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        // Minecraft's first posts InitGuiEvent.Pre and skips the clear and the init when that is
        // cancelled; this stub posts only Post.
        field_146292_n.clear();
        func_73866_w_();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
    }

    public void func_73866_w_() { }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        // Unlike Minecraft, no ActionPerformedEvent is posted, no click sound plays and only the
        // first button under the mouse acts, where Minecraft's loop goes on to any others.
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                field_146290_a = button;
                func_146284_a(button);
                return;
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (field_146290_a != null && state == 0) {
            field_146290_a.func_146118_a(mouseX, mouseY);
            field_146290_a = null;
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException { }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) { }

    public void func_73876_c() { }

    @Override
    public void func_73878_a(boolean result, int id) { }

    /** Sends a chat line as typed: kept in the chat's sent history, then sent by the player. */
    public void func_175275_f(String message) {
        field_146297_k.field_71456_v.func_146158_b().func_146239_a(message);
        field_146297_k.field_71439_g.func_71165_d(message);
    }

    public void func_146281_b() { }

    public boolean func_73868_f() { return true; }

    public void func_146276_q_() { }

    /** Draws nothing. */
    protected void func_146285_a(ItemStack stack, int x, int y) { }

    public void drawHoveringText(List<String> textLines, int x, int y, FontRenderer font) {
        GuiUtils.drawHoveringText(textLines, x, y, field_146294_l, field_146295_m, -1, font);
    }

    public void func_146283_a(List<String> textLines, int x, int y) { drawHoveringText(textLines, x, y, field_146289_q); }
}

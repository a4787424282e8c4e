/*
 * Paged screen that lists the blocked items held in the shared storage. Each layout pass works out
 * how many rows fit on a page from the screen height. It then rebuilds the item list for the
 * current page and recreates the two arrow buttons. Pressing an arrow changes the page and runs
 * the layout pass again.
 */
package su.selleria.ItemGUI.client.GUI;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;

import su.selleria.ItemGUI.common.handlers.StorageHandler;
import su.selleria.ItemGUI.common.ui.GUIType;

public class GUIBlocker extends GuiScreen {

    private int currentPage;
    private int totalPages;

    private GuiBlockerList list;

    @Override
    public void func_73866_w_() {

        // Rows are 40 pixels tall and 95 pixels go to margins and buttons, so a height of 375
        // gives floor(280 / 40) = 7 rows.
        int perPage = (int) Math.floor((field_146295_m - 50 - 45) / 40F);
        this.field_146292_n.clear();

        // With 15 items and 7 per page this gives 3 pages.
        totalPages = (int) Math.ceil(StorageHandler.items.get(GUIType.ITEM_BLOCKED).size() / (double) perPage);

        list = new GuiBlockerList(45, 15, this.field_146294_l - 90, this.field_146295_m - 50 - 45,
                currentPage, totalPages, perPage);
        list.init();

        this.field_146292_n.clear();
        // Buttons sit 75 pixels above the bottom edge. The right button ends at width - 45, level
        // with the list's right edge.
        this.field_146292_n.add(new GuiButton(0, 45, this.field_146295_m - 30 - 45, 20, 20, "<"));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l - 65, this.field_146295_m - 30 - 45, 20, 20, ">"));
    }

    protected void func_146284_a(GuiButton guibutton) {

        switch (guibutton.field_146127_k) {
            case 0:
            case 1:
                // An empty list has no pages to cycle through
                if (totalPages > 0) {
                    // Adding totalPages before the modulo makes the page wrap backwards: page 0
                    // minus one with 3 pages gives (0 - 1 + 3) % 3 = 2.
                    currentPage = (currentPage
                            + (guibutton.field_146127_k == 1 ? 1 : -1)
                            + totalPages) % totalPages;
                }
                // Runs the layout pass again so the list is rebuilt for the new page.
                this.func_73866_w_();
                break;
            default:
                break;
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float delta) {
        super.func_73863_a(mouseX, mouseY, delta);
        RenderHelper.func_74520_c();
        list.onDraw(mouseX, mouseY, delta);
    }

    /**
     * Overridden with an empty body, so mouse drags do nothing on this screen.
     */
    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }
}

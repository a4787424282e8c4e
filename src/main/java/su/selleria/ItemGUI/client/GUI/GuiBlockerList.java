/*
 * Holds one page of the blocked-item list. init turns that page's slice of the shared storage into
 * GuiBlockerItem rows. onDraw prints the page counter above the rows before the container draws
 * them.
 */
package su.selleria.ItemGUI.client.GUI;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import su.selleria.BApi.utils.gui.GuiObjectContainer;
import su.selleria.ItemGUI.common.handlers.StorageHandler;
import su.selleria.ItemGUI.common.ui.GUIType;

public class GuiBlockerList extends GuiObjectContainer {

    protected int page;
    protected int maxPages;
    protected int perPage;

    public GuiBlockerList(int xPos, int yPos, int width, int height, int page, int maxPages, int perPage) {
        super(xPos, yPos, width, height);
        this.page = page;
        this.maxPages = maxPages;
        this.perPage = perPage;

    }


    @Override
    public void onDraw(final int mouseX, final int mouseY, final float delta) {

        // Pages are stored from zero but shown from one, centred 10 pixels above the list.
        func_73732_a(Minecraft.func_71410_x().field_71466_p, "Page " + ( page + 1 ) + " / " + maxPages, this.xPos + this.width/2, this.yPos - 10, 0xFFFFFF);
        func_73731_b(Minecraft.func_71410_x().field_71466_p, "ItemBlockerGui made by ExampleDev.", this.width-90, this.yPos + this.height + 40, 0xFFFFFF);

        super.onDraw(mouseX, mouseY, delta);
    }


    @Override
    public void init() {
        super.init();
        int index = 0;
        // Page 1 with 7 per page starts at item 7 and takes items 7 to 13, stopping early if the
        // list ends first.
        int offset = page*perPage;
        ArrayList<StorageHandler.ItemUnit> items = StorageHandler.items.get(GUIType.ITEM_BLOCKED);
        while (index < perPage && offset+index < items.size()) {

            StorageHandler.ItemUnit unit = items.get(index + offset);

            // Passing the row index rather than the item index restarts row positions at the top
            // of every page. Rows are inset 20 pixels on each side.
            addComponent(new GuiBlockerItem(unit.item, unit.lore, unit.origMeta, index, this.xPos + 20, this.yPos, this.width - 40));

            index++;
        }

    }

}

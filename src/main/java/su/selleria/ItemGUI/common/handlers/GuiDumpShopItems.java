/*
 * Screen that, on setup, gathers every non-empty stack from the item handler of the block under
 * the crosshair and creates one small text field per stack. Fields are laid out in columns of ten
 * rows.
 */
package su.selleria.ItemGUI.common.handlers;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class GuiDumpShopItems extends GuiScreen {

    private final ArrayList<ItemStack> stacks = new ArrayList<>();
    private final ArrayList<GuiTextField> stackPrice = new ArrayList<>();
    private static final int rowItemCount = 10;
    private static final int rowWidth = 60;
    private static final int cellHeight = 24;

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        RayTraceResult target = this.field_146297_k.field_71476_x;
        // Nothing is gathered when the target is not a block, has no tile entity or exposes no
        // item handler.
        if (target.field_72313_a == RayTraceResult.Type.BLOCK) {
            TileEntity te = this.field_146297_k.field_71441_e.func_175625_s(target.func_178782_a());
            if (te == null) return;
            IItemHandler inv = te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            if (inv == null) return;
            for (int i = 0; i < inv.getSlots(); ++i) {
                if (!inv.getStackInSlot(i).func_190926_b()) {
                    stacks.add(inv.getStackInSlot(i));
                    // Position uses the slot index, not the list position, so empty slots leave
                    // gaps. Slot 23 goes to column 2 and row 3: x = 8 + 2*60 = 128, y = 8 + 3*24 =
                    // 80.
                    stackPrice.add(new GuiTextField(i, field_146289_q, 8 + (i / rowItemCount) * rowWidth, 8 + (i % rowItemCount) * cellHeight, 16, 16));
                }
            }
        }

    }
}

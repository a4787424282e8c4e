/*
 * Holds a two-player trade offer in a 32-slot inventory and decides when the trade may complete.
 * Every slot write goes through func_70299_a. That calls func_70296_d, which stamps lastChange and
 * withdraws both confirmations, so any edit restarts a five-second wait. acceptTrade sets one
 * side's flag once canConfirm allows it and sends status packets. finishTrade moves items only
 * when both flags are set and the wait has passed, while cancelTrade returns each half to the
 * player who offered it.
 */
package su.selleria.ItemGUI.common.ui.inventory;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

import org.jetbrains.annotations.NotNull;

import su.selleria.ItemGUI.common.network.PacketTradeStatus;
import su.selleria.ItemGUI.common.network.PacketTypeHandler;
import su.selleria.ItemGUI.common.ui.container.TradeContainer;

@SuppressWarnings("NullableProblems")
public class TradeInventory implements IInventory {

    // slots 0-15 hold the seller's offer, slots 16-31 the buyer's
    private final ItemStack[] items = new ItemStack[32];

    private final EntityPlayer seller, buyer;
    /**
     * Time in milliseconds of the latest edit to either half; canConfirm and finishTrade both
     * measure the five-second wait from it.
     */
    private long lastChange;
    /**
     * Copies of lastChange, taken when a slot in that player's half was last set and read back
     * through getLastChangeFor.
     */
    private long lastChangeBuyer, lastChangeSeller;
    private boolean buyerAccepted, sellerAccepted;

    public TradeInventory(EntityPlayer seller, EntityPlayer buyer){
        this.seller = seller;
        this.buyer = buyer;

        lastChange = System.currentTimeMillis();

        Arrays.fill(items, ItemStack.field_190927_a);

        func_174888_l();
    }

    public void finishTrade(){
        if(buyerAccepted && sellerAccepted) {
            // Both flags being set is not enough, because an edit less than 5 000 ms ago also
            // stops the trade; for example, an edit at t=10 000 blocks completion until t=15 000.
            if(System.currentTimeMillis() - lastChange < 5_000)
                return;

            // Slots 0-15, the seller's offer, go to the buyer, and a stack still non-empty after
            // the first call is passed to func_71019_a. Every slot is then set empty so its items
            // cannot be handed out twice.
            for (int i = 0; i < 16; i++) {
                buyer.field_71071_by.func_70441_a(items[i]);
                if(!items[i].func_190926_b()) buyer.func_71019_a(items[i], false);
                items[i] = ItemStack.field_190927_a;
            }

            // Slots 16-31, the buyer's offer, go to the seller in the same way.
            for (int i = 16; i < 32; i++) {
                seller.field_71071_by.func_70441_a(items[i]);
                if(!items[i].func_190926_b()) seller.func_71019_a(items[i], false);
                items[i] = ItemStack.field_190927_a;
            }

            seller.func_71053_j();
            buyer.func_71053_j();
        }
    }

    public void cancelTrade(){
        // Unlike finishTrade there is no flag or time check, and each half goes back to the player
        // who offered it.
        for (int i = 0; i < 16; i++) {
            seller.field_71071_by.func_70441_a(items[i]);
            if(!items[i].func_190926_b()) seller.func_71019_a(items[i], false);
            items[i] = ItemStack.field_190927_a;
        }

        seller.field_71071_by.func_70296_d();

        for (int i = 16; i < 32; i++) {
            buyer.field_71071_by.func_70441_a(items[i]);
            if(!items[i].func_190926_b()) buyer.func_71019_a(items[i], false);
            items[i] = ItemStack.field_190927_a;
        }

        buyer.field_71071_by.func_70296_d();

        seller.func_71053_j();
        buyer.func_71053_j();
    }

    public boolean canAcceptTrade(){
        return sellerAccepted && buyerAccepted;
    }

    public boolean didConfirm(EntityPlayer player){
        return player == seller ? sellerAccepted : buyerAccepted;
    }

    public boolean didOtherConfirm(EntityPlayer player){
        return player == seller ? buyerAccepted : sellerAccepted;
    }

    public boolean canConfirm(EntityPlayer player){
        // For example, after an edit at t=1 000 ms a confirm at t=4 000 fails and one at t=6 000
        // passes, unless this player has already confirmed.
        return !didConfirm(player) && System.currentTimeMillis() - lastChange >= 5000L;
    }

    private void sendTradeStatus(EntityPlayer to, EntityPlayer other){
        // Packets go out only when the recipient is an EntityPlayerMP; the confirming player gets
        // ACCEPT_TRADE_SELF and the other player gets ACCEPT_TRADE_OTHER.
        if(to instanceof EntityPlayerMP) {
            PacketTypeHandler.network.sendTo(new PacketTradeStatus(PacketTradeStatus.Status.ACCEPT_TRADE_SELF), (EntityPlayerMP) to);
            PacketTypeHandler.network.sendTo(new PacketTradeStatus(PacketTradeStatus.Status.ACCEPT_TRADE_OTHER), (EntityPlayerMP) other);
        }
    }

    public void acceptTrade(EntityPlayer player){
        // A player who is neither seller nor buyer matches neither branch, so no flag changes.
        if(canConfirm(player)){
            if(player == seller){
                sellerAccepted = true;
                sendTradeStatus(seller, buyer);
            }

            if(player == buyer) {
                buyerAccepted = true;
                sendTradeStatus(buyer, seller);
            }
        }
    }

    public void acceptTradeOther(EntityPlayer player){
        // Acts only when player.field_70170_p.field_72995_K is true, and sets the other side's
        // flag directly with no five-second check.
        if(!player.field_70170_p.field_72995_K)
            return;

        if(player == seller){
            buyerAccepted = true;
        }

        if(player == buyer)
            sellerAccepted = true;
    }

    @Override
    public int func_70302_i_(){
        // Must match the length of items; an index outside 0-31 throws from the array access.
        return 32;
    }

    @Override
    public boolean func_191420_l(){
        return false;
    }

    @Override
    @NotNull
    public ItemStack func_70301_a(int slot){
        return items[slot];
    }

    @Override
    @NotNull
    public ItemStack func_70298_a(int slot, int amount){
        ItemStack original = func_70301_a(slot);
        // For example, with 10 items and an amount of 4, four are split off and six stay; with an
        // amount of 10 or more the whole stack is returned and the slot is emptied. Both paths
        // write through func_70299_a, so taking items also resets the confirmations.
        if(original.func_190916_E() > amount){
            ItemStack taken = original.func_77979_a(amount);
            func_70299_a(slot, original);
            return taken;
        }else{
            func_70299_a(slot, ItemStack.field_190927_a);
            return original;
        }
    }

    @Override
    @NotNull
    public ItemStack func_70304_b(int index){
        // Always returns the empty stack and leaves the slot as it is.
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int slot, @NotNull ItemStack stack){
        func_70296_d();
        // Slot 20, for example, is in the buyer's half, so it updates lastChangeBuyer with the
        // fresh lastChange that func_70296_d has just set.
        if(slot < 16)
            lastChangeSeller = lastChange;
        else
            lastChangeBuyer = lastChange;

        items[slot] = stack;
    }

    public long getLastChangeFor(EntityPlayer player){
        if(player == buyer)
            return lastChangeBuyer;

        if(player == seller)
            return lastChangeSeller;

        // Any other player gets the time of the latest change to either half.
        return lastChange;
    }

    @Override
    public int func_70297_j_(){
        return 64;
    }

    @Override
    public void func_70296_d(){
        // any change to the offer, a stack set or one grown or shrunk in place (a merge), withdraws
        // both confirmations
        lastChange = System.currentTimeMillis();
        buyerAccepted = false;
        sellerAccepted = false;
    }

    private boolean checkPlayer(EntityPlayer player){
        return player.field_71070_bA instanceof TradeContainer &&
                ((TradeContainer) player.field_71070_bA).getTradeInventory() == this;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player){
        return true;
    }

    @Override
    public void func_174889_b(EntityPlayer player){

    }

    @Override
    public void func_174886_c(EntityPlayer player){
        // Whichever player triggers this cancels the trade for both, returning every slot to its
        // owner.
        cancelTrade();
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack){
        return false;
    }

    @Override
    public int func_174887_a_(int id){
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value){

    }

    @Override
    public int func_174890_g(){
        return 0;
    }

    @Override
    public void func_174888_l(){
        for(int i = 0; i < items.length; ++i)
            items[i] = ItemStack.field_190927_a;
    }

    public boolean isTradeOwner(EntityPlayer owner){
        return owner == seller;
    }

    @Override
    @NotNull
    public String func_70005_c_(){
        return "borealis.ItemGUI.common.ui.TradeInventory";
    }

    @Override
    public boolean func_145818_k_(){
        return false;
    }

    @Override
    @NotNull
    public ITextComponent func_145748_c_(){
        return new TextComponentTranslation("borealis.ItemGUI.common.ui.TradeInventory");
    }
}

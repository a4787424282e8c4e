package su.selleria.ItemGUI.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import su.selleria.ItemGUI.common.CommonProxy;
import su.selleria.ItemGUI.common.ItemGUI;

/**
 * Its owner edits the stock; anyone else sees the exchange screen.
 */
public class TradeBlock extends Block {

    public TradeBlock() {
        super(Material.field_151573_f);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TradeBlockTileEntity();
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TradeBlockTileEntity && placer instanceof EntityPlayer)
            ((TradeBlockTileEntity) te).setOwner((EntityPlayer) placer);
    }

    /**
     * The server's part, which opens the container; in single player ItemGUI.proxy is the client's
     * on the server's side too.
     */
    private static final CommonProxy SERVER_SIDE = new CommonProxy();

    /**
     * Runs on both sides: the client proxy keeps the screen, the server opens the container.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity te = world.func_175625_s(pos);
        if (!(te instanceof TradeBlockTileEntity)) return false;
        TradeBlockTileEntity tradeBlock = (TradeBlockTileEntity) te;
        CommonProxy proxy = world.field_72995_K ? ItemGUI.proxy : SERVER_SIDE;
        if (tradeBlock.isOwner(player)) proxy.openEditorUI(tradeBlock, player);
        else proxy.openBlockTradeUI(tradeBlock, player);
        return true;
    }
}

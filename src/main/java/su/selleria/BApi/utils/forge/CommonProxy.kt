/*
 * Base proxy that also acts as the GUI handler. A caller stores a ready object in
 * containerOverride or guiOverride and then opens a GUI. The matching get…GuiElement hands that
 * object back once and clears the field, ignoring the ID and coordinates. It also builds item
 * model locations from registry names, metadata sub-items or block states and passes them to
 * registerItemModel overloads that are empty here, so registration takes effect only where a
 * subclass overrides them. getPlayerClient throws unless overridden.
 */
package su.selleria.BApi.utils.forge

import java.io.File

import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.client.renderer.block.model.ModelResourceLocation
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.inventory.Container
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.world.World
import net.minecraftforge.fml.common.FMLCommonHandler
import net.minecraftforge.fml.common.network.IGuiHandler

@Suppress("unused")
abstract class CommonProxy : IGuiHandler {

    /**
     * Each field is one-shot: it is set before opening and cleared by the next lookup on its side,
     * so a later open without setting it again gets null.
     */
    var guiOverride: Any? = null
    var containerOverride: Any? = null

    override fun getClientGuiElement(ID: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Any? {
        val response = guiOverride
        if (response != null) {
            guiOverride = null
            return response
        }
        return null
    }

    override fun getServerGuiElement(ID: Int, player: EntityPlayer, world: World, x: Int, y: Int, z: Int): Any? {
        val response = containerOverride
        if (response != null) {
            containerOverride = null
            return response
        }
        return null
    }

    open fun getPlayerClient(): EntityPlayer {
        throw IllegalStateException("getPlayerClient() called on non client")
    }

    /**
     * Returns getPlayerClient's result here, so it throws rather than returning null unless a
     * subclass overrides it.
     */
    open fun getPlayerClientUnsafe(): EntityPlayer? {
        return getPlayerClient()
    }

    fun openContainer(player: EntityPlayer, container: Container) {
        this.containerOverride = container
        // getServerGuiElement ignores the ID -1 and the coordinates -1 and returns
        // containerOverride whatever they are.
        player.openGui(BApiMod.instance, -1, player.field_70170_p, -1, -1, -1)
    }

    open fun registerItemModel(item: Item, model: ModelResourceLocation) {}

    open fun registerItemModel(item: Item, meta: Int, model: ModelResourceLocation) {}

    fun registerItemModelMetaBased(item: Item, baseModel: ModelResourceLocation) {
        val subitems = NonNullList.func_191196_a<ItemStack>()
        // Builds one location per sub-item listed for the tab field_78027_g, joining the three
        // parts of baseModel with the metadata as a:b_meta#c, so meta 2 gives the middle part the
        // suffix _2.
        item.func_150895_a(CreativeTabs.field_78027_g, subitems)
        subitems.forEach {
            registerItemModel(item, it.func_77960_j(), ModelResourceLocation("${baseModel.func_110624_b()}:${baseModel.func_110623_a()}_${it.func_77960_j()}#${baseModel.func_177518_c()}"))
        }
    }

    fun registerItemModel(item: Item) {
        // Throws NullPointerException when the item has no registry name yet.
        val name = item.registryName!!
        registerItemModel(item, ModelResourceLocation(name, "inventory"))
    }

    fun registerItemModelMetaBased(item: Item) {
        val name = item.registryName!!
        registerItemModelMetaBased(item, ModelResourceLocation(name, "inventory"))
    }

    fun registerItemBlockModel(item: Item, state: IBlockState) {
        // Metadata comes from the block's mapping of this state, so states that share metadata
        // each register under the same meta.
        val meta = state.func_177230_c().func_176201_c(state)
        registerItemModel(item, meta, ModelResourceLocation(state.func_177230_c().registryName!!, stateToString(state)))
    }

    open fun stateToString(state: IBlockState): String = state.toString()

    fun registerItemBlockModel(block: Block) {
        val item = Item.func_150898_a(block)
        // Blocks whose item lookup equals Items.field_190931_a are skipped. Otherwise each state
        // listed by func_177619_a gets its own model location.
        if (item != Items.field_190931_a) {
            block.func_176194_O().func_177619_a().forEach { state ->
                registerItemBlockModel(item, state)
            }
        }
    }

    open fun getConfigDirectory(): File {
        // Needs a running server instance to read from, and subclasses may override this lookup.
        return FMLCommonHandler.instance().minecraftServerInstance.func_71238_n()
    }

}

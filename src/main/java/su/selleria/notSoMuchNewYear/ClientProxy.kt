/*
 * Client-side variant of CommonProxy that builds a SurpriseGui before the shared open logic runs,
 * and shows broadcasts in local chat as system messages.
 */
package su.selleria.notSoMuchNewYear

import net.minecraft.client.Minecraft
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.text.ChatType
import net.minecraft.util.text.ITextComponent
import su.selleria.BApi.utils.forge.BApiMod
import su.selleria.notSoMuchNewYear.ui.SurpriseContainer
import su.selleria.notSoMuchNewYear.ui.SurpriseGui

class ClientProxy: CommonProxy() {
    override fun openSurpriseGui(player: EntityPlayer, meta: Int) {
        // The `!!` throws if BoxDropHandler.findListFor returns null for this meta, so the
        // override is only set for a meta that has a drop list.
        BApiMod.proxy.guiOverride = SurpriseGui(SurpriseContainer(player, meta), BoxDropHandler.findListFor(meta)!!)
        super.openSurpriseGui(player, meta)
    }

    override fun broadcast(message: ITextComponent) {
        Minecraft.func_71410_x().field_71456_v.func_191742_a(ChatType.SYSTEM, message)
    }
}

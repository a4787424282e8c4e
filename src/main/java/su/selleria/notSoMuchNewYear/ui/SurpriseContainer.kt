package su.selleria.notSoMuchNewYear.ui

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.Container

/**
 * Server side of SurpriseGui: holds no slots, only the meta of the box being opened.
 */
class SurpriseContainer(val player: EntityPlayer, val meta: Int) : Container() {
    override fun func_75145_c(playerIn: EntityPlayer) = true
}

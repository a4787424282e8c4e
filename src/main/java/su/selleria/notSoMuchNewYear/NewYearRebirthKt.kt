package su.selleria.notSoMuchNewYear

import net.minecraft.util.SoundEvent

/**
 * Fills registryName from func_187503_a and returns this, so register() can take it inline.
 */
internal fun SoundEvent.updateRegistryName(): SoundEvent { this.registryName = this.func_187503_a(); return this }

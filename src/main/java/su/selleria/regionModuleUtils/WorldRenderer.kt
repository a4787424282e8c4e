/*
 * Client rendering of regions: the overlay handler writes the name of the highest-priority region
 * at the player's block, and while the region key has toggled showOutlines on, the world handler
 * draws green outlines of every stored region as one batch of lines offset by the player's
 * interpolated position.
 */
package su.selleria.regionModuleUtils

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.client.settings.KeyBinding
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.client.event.RenderWorldLastEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.InputEvent
import org.lwjgl.opengl.GL11
import org.lwjgl.util.ReadableColor
import su.selleria.BApi.utils.AABB
import su.selleria.BApi.utils.Pos
import kotlin.math.floor

object WorldRenderer {
	val key: KeyBinding
		get() = (RegionModuleUtils.proxy as ClientProxy).regionKey

	/**
	 * Where the region name is drawn, as fractions of the screen's width and height; the name is
	 * centred on regionNameX.
	 */
	var regionNameX = 0.5
	var regionNameY = 0.05

	private var showOutlines = false

	private val mc get() = Minecraft.func_71410_x()

	@SubscribeEvent
	fun onKey(event: InputEvent.KeyInputEvent) {
		if (key.func_151468_f()) showOutlines = !showOutlines
	}

	@SubscribeEvent
	fun drawRegionName(event: RenderGameOverlayEvent.Post) {
		// Post fires once per overlay element; keeping only ALL draws the name once per frame.
		if (event.type != RenderGameOverlayEvent.ElementType.ALL) return
		val player = mc.field_71439_g ?: return
		// floor maps negative coordinates to the block the player is in: x = -0.3 gives -1, where
		// truncation would give 0.
		val at = Pos(floor(player.field_70165_t).toInt(), floor(player.field_70163_u).toInt(), floor(player.field_70161_v).toInt())
		val region = RegionModuleUtils.proxy.regionStorage.intersects(at.toBB(), ClientRegion.highestPriorityRetriver) ?: return
		val font = mc.field_71466_p
		// With a screen width of 320, regionNameX 0.5 and a name 40 wide, x = 160 - 20 = 140.
		val x = event.resolution.func_78327_c() * regionNameX - font.func_78256_a(region.name) / 2.0
		font.func_175063_a(region.name, x.toFloat(), (event.resolution.func_78324_d() * regionNameY).toFloat(), ReadableColor.WHITE.toInt())
	}

	@SubscribeEvent
	fun drawOutlines(event: RenderWorldLastEvent) {
		if (!showOutlines) return
		val player = mc.field_71439_g ?: return
		val t = event.partialTicks.toDouble()
		// partialTicks blends the previous and current tick positions: previous 10, current 14 and
		// t 0.25 give 11.
		val x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * t
		val y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * t
		val z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * t

		GlStateManager.func_179090_x()
		GlStateManager.func_179094_E()
		GlStateManager.func_179137_b(-x, -y, -z)
		val tessellator = Tessellator.func_178181_a()
		val buffer = tessellator.func_178180_c()
		buffer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f)
		RegionModuleUtils.proxy.regionStorage.forEach { drawOutline(buffer, it.bb, ReadableColor.GREEN.toInt()) }
		tessellator.func_78381_a()
		GlStateManager.func_179121_F()
		GlStateManager.func_179098_w()
	}

	/**
	 * Appends the box's twelve edges as lines; the upper corner is inclusive, so the box ends at
	 * upper + 1.
	 */
	private fun drawOutline(buffer: BufferBuilder, bb: AABB, color: Int) {
		// Lower 2 and upper 5 on an axis give 2.0 and 6.0, so the whole block at 5 is inside the
		// outline.
		fun coord(axis: Int, upper: Int) =
			if (upper == 0) bb.lower.getCoord(axis).toDouble() else bb.upper.getCoord(axis) + 1.0

		// 24 passes, the two ends of four edges on each axis; axis 0, edge 2 gives c = [end, 0,
		// 1], a line along x at the lower y and upper z.
		for (axis in 0..2) for (edge in 0..3) for (end in 0..1) {
			// Along axis the line runs from end 0 to 1; edge picks the corner on the other two axes.
			val c = IntArray(3) { if (it == axis) end else if (it == (axis + 1) % 3) edge and 1 else edge shr 1 }
			buffer.func_181662_b(coord(0, c[0]), coord(1, c[1]), coord(2, c[2]))
				.func_181669_b(color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff, color ushr 24)
				.func_181675_d()
		}
	}
}

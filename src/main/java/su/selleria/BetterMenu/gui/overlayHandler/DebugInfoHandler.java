/*
 * Builds the text of the debug overlay by appending lines to the left and right lists of a
 * RenderGameOverlayEvent.Text, using the client's Minecraft instance held since construction.
 * addText appends in a fixed order: shader and memory figures on the right; then the player's
 * position, chunk offsets and facing on the left; then the targeted block's coordinates, its
 * registry name and state properties; and finally chunk light data. When there is no target block
 * or no readable chunk, an empty string goes in instead, so the left list gets the same number of
 * lines either way.
 */
package su.selleria.BetterMenu.gui.overlayHandler;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class DebugInfoHandler
{
    private Minecraft mc;

    public DebugInfoHandler(final Minecraft mc)
    {
	this.mc = mc;
    }

    /**
     * T exists only so that each raw property and value pair from the block state can be cast to a
     * matching IProperty<T> and T for formatting; callers never choose it.
     */
    public <T extends Comparable<T>> void addText(final RenderGameOverlayEvent.Text evt)
    {
	final long maxMemory = Runtime.getRuntime().maxMemory();
	final long totalMemory = Runtime.getRuntime().totalMemory();
	final long freeMemory = Runtime.getRuntime().freeMemory();
	// Used memory is the allocated heap minus its free part, so it never exceeds totalMemory.
	final long usedMemory = totalMemory - freeMemory;

	// The empty string in the else branch keeps later right-hand lines at the same row whether or
	// not a shader is shown.
	if (this.mc.field_71460_t != null && this.mc.field_71460_t.func_147702_a()) evt.getRight().add("§2Шейдер: " + this.mc.field_71460_t.func_147706_e().func_148022_b());
	else evt.getRight().add("");

	evt.getRight().add("");
	// Multiplying by 100 before dividing keeps integer division from truncating to zero: 536870912
	// used of 2147483648 max gives 53687091200 / 2147483648 = 25%, shown with 512MB of 2048MB.
	evt.getRight().add("§2Использование памяти:§6 " + usedMemory * 100L / maxMemory + "§2% (§6" + usedMemory / 1024L / 1024L + "§2MB) of §6" + maxMemory / 1024L / 1024L  + "§2MB");
	evt.getRight().add("§2Выделено памяти:§6 " + totalMemory * 100L / maxMemory + "§2% (§6" + totalMemory / 1024L / 1024L + "§2MB)");

	evt.getLeft().add("      §2[§6Nordlight§2]");
	evt.getLeft().add(this.mc.field_71426_K);

	// Flooring maps negative coordinates to the right block, so x = -0.5 gives block -1 rather
	// than 0.
	final int playerBlockX = MathHelper.func_76128_c(this.mc.field_71439_g.field_70165_t);
	final int playerBlockZ = MathHelper.func_76128_c(this.mc.field_71439_g.field_70161_v);

	// The arithmetic shift and the mask split the block coordinate into chunk index and offset, so
	// block -1 gives chunk -1, offset 15, and block 33 gives chunk 2, offset 1.
	evt.getLeft().add(String.format("§2x:§6 %4.2f  §2Позиция чанка:§6 %d (%d)", this.mc.field_71439_g.field_70165_t, playerBlockX >> 4, playerBlockX & 15));
	evt.getLeft().add(String.format("§2y:§6 %4.2f  §2Позиция глаз:§6 %.2f", this.mc.field_71439_g.func_174813_aQ().field_72338_b, this.mc.field_71439_g.field_70163_u));
	evt.getLeft().add(String.format("§2z:§6 %4.2f  §2Позиция чанка:§6 %d (%d)", this.mc.field_71439_g.field_70161_v, playerBlockZ >> 4, playerBlockZ & 15));
	evt.getLeft().add("§2Направление глаз:§6 " + EnumFacing.func_176733_a(this.mc.field_71439_g.field_70177_z) + " (" + MathHelper.func_76142_g(this.mc.field_71439_g.field_70177_z) + ")");

	// Only a block hit with a position is described; entity or empty hits fall through to the
	// padding branch.
	if (this.mc.field_71476_x != null && this.mc.field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK && this.mc.field_71476_x.func_178782_a() != null)
	{
	    final BlockPos lookPos = this.mc.field_71476_x.func_178782_a();
	    evt.getLeft().add("§2Вы смотрите на блок:§6 " + lookPos.func_177958_n() + " " + lookPos.func_177956_o() + " " + lookPos.func_177952_p());

	    IBlockState blockState = this.mc.field_71441_e.func_180495_p(lookPos);

	    // The stored state is recomputed against the world and position unless the world type
	    // matches the one tested here.
	    if (this.mc.field_71441_e.func_175624_G() != WorldType.field_180272_g) blockState = blockState.func_185899_b(this.mc.field_71441_e, lookPos);

	    evt.getRight().add("");
	    evt.getRight().add(String.valueOf(Block.field_149771_c.func_177774_c(blockState.func_177230_c())));

	    // Entries come from a raw Map, so the key and value casts are unchecked.
	    for (final Map.Entry entry : blockState.func_177228_b().entrySet())
	    {
		final IProperty<T> property = (IProperty<T>) entry.getKey();
		final T value = (T) entry.getValue();
		String valueText = property.func_177702_a(value);
		// Boolean property values are colored green or red; other values keep their plain text.
		if (Boolean.TRUE.equals(value)) valueText = TextFormatting.GREEN + valueText;
		else if (Boolean.FALSE.equals(value)) valueText = TextFormatting.RED + valueText;
		evt.getRight().add(property.func_177701_a() + ": " + valueText);
	    }
	} else
	{
	    // One blank line on each side stands in for the missing block description.
	    evt.getLeft().add("");
	    evt.getRight().add("");
	}

	final BlockPos playerPos = new BlockPos(this.mc.field_71439_g);

	// Chunk data is read only when both checks on the player's position pass; otherwise a blank
	// line keeps the left-hand count.
	if (this.mc.field_71441_e.func_175667_e(playerPos) && !this.mc.field_71441_e.func_189509_E(playerPos))
	{
	    final Chunk chunk = this.mc.field_71441_e.func_175726_f(playerPos);
	    evt.getLeft().add(String.format("§2MaxHeight: §6%d §2Biome: §6%s §2BlockLight: §6%d §2SunLight: §6%d", chunk.func_76625_h() + 15, chunk.func_177411_a(playerPos, this.mc.field_71441_e.func_72959_q()).func_185359_l(), chunk.func_177413_a(EnumSkyBlock.BLOCK, playerPos), chunk.func_177413_a(EnumSkyBlock.SKY, playerPos)));
	} else evt.getLeft().add("");
    }
}

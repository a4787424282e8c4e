/*
 * Seeds at most one ore vein per chunk in a single dimension. A vein starts at a random point and
 * picks one of four ore variants, with the rarer ones lower down. It then grows by a random flood
 * fill through neighbouring blocks of material Material.field_151576_e, turning them into the
 * BlockRegistry ore block.
 */
package su.selleria.notSoMuchNewYear;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

import su.selleria.notSoMuchNewYear.blocks.BlockOre;

public class OreGenerator implements IWorldGenerator {
    /**
     * Forge's IWorldGenerator hook calls this once per chunk.
     */
    public void generate(Random rand, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        // Runs only in the dimension with id -11325.
        if (world.field_73011_w.getDimension() != -11325) {
            return;
        }

        // nextInt(2) gives 0 or 1 veins, so about half the chunks get none.
        int veinCount = rand.nextInt(2);
        int yDiff = 200;
        int yMultiplier = -16;

        //Generate ore veins
        for (int i = 0; i < veinCount; i++) {
            // rand.nextInt(16) is 0..15 and its floored square root is 0..3, so type is 0..3 with
            // odds 7/16, 5/16, 3/16 and 1/16; BlockOre must have at least four values.
            int type = 3 - (int) Math.floor(Math.sqrt(rand.nextInt(16)));
            // nextInt(15) gives offsets 0 to 14 within the chunk.
            int nodeX = chunkX * 16 + rand.nextInt(15);
            // Each type step lowers the band by 16: type 0 starts at y 200..231, and type 3 at y
            // 152..183.
            int nodeY = rand.nextInt(32) + type * yMultiplier + yDiff;
            int nodeZ = chunkZ * 16 + rand.nextInt(15);

            // A vein converts 4 to 19 blocks, fewer if it runs out of matching neighbours.
            int size = rand.nextInt(16) + 4;
            int count = 0;

            // Frontier of candidate positions. It may hold duplicates, which the ore check below
            // skips.
            ArrayList<BlockPos> stack = new ArrayList<>();
            stack.add(new BlockPos(nodeX, nodeY, nodeZ));

            while (count < size && stack.size() > 0) {
                // Picking a random entry rather than the newest makes the vein spread irregularly.
                int randomIndex = rand.nextInt(stack.size());
                BlockPos pos = stack.get(randomIndex);
                IBlockState block = world.func_180495_p(pos);

                // Only non-ore blocks of that material are replaced, so a block is never counted
                // twice.
                if (block.func_177230_c() != BlockRegistry.INSTANCE.getOre() && block.func_185904_a() == Material.field_151576_e) {
                    world.func_175656_a(pos, BlockRegistry.INSTANCE.getOre().getState(BlockOre.values()[type]));

                    // Adds all 27 positions of the 3x3x3 cube, including pos itself, which is
                    // already ore and will be skipped.
                    for (int xd = -1;xd < 2;++xd) {
                        for (int yd = -1;yd < 2;++yd) {
                            for (int zd = -1;zd < 2;++zd) {
                                stack.add(pos.func_177982_a(xd,yd,zd));
                            }
                        }
                    }

                    count++;
                }

                // The neighbours were appended at the end, so randomIndex still points to pos; pos
                // is removed whether or not it was converted.
                stack.remove(randomIndex);
            }
        }
    }
}

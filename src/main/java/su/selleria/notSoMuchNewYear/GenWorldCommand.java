/*
 * Pre-generates square areas of chunks in server worlds, driven by the /genworld command and the
 * server tick. The command records one WorldGenInfo task per chosen world in worldGenTasks and
 * keeps that dimension loaded. serverTick works only if this object is registered for tick events;
 * in the START phase it advances the tasks with a budget of about 25 chunks per tick. Each
 * generated chunk is queued in generatedChunks, and the oldest beyond 350 are handed back to their
 * provider. The same handler prints progress every 10 seconds, saves the task worlds every 7.5
 * seconds and passes every chunk of any world holding 800 or more to func_189549_a; worldUnload
 * drops the task of a world that goes away.
 */
package su.selleria.notSoMuchNewYear;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class GenWorldCommand extends CommandBase {
    /**
     * Time of the last progress message in ms. It is 0 at start, so the first message prints as
     * soon as any chunks are counted.
     */
    private long lastMessagedAt;
    /**
     * Chunks generated since the last progress message. It is updated at the end of each tick, so
     * the time checks see the total up to the previous tick.
     */
    private long chunksGeneratedStats;
    /**
     * Time of the last save pass in ms, checked against a 7500 ms interval.
     */
    private long lastSaveAllAt;

    /**
     * Progress of one world's task: offsetX and offsetZ count down from radius to 0, and each step
     * generates four chunks mirrored by radius.
     */
    private static class WorldGenInfo {
        public final int centerChunkX;
        public final int centerChunkZ;
        public final int radius;
        public int offsetX;
        public int offsetZ;

        private WorldGenInfo(int centerChunkX, int centerChunkZ, int radius) {
            this.centerChunkX = centerChunkX;
            this.centerChunkZ = centerChunkZ;
            this.radius = radius;
            // Starting both offsets at radius makes the first step visit centre plus radius. With
            // radius 0 there is a single step, and all four calls hit the centre chunk.
            this.offsetX = radius;
            this.offsetZ = radius;
        }
    }

    /**
     * Keyed by World, so each world has one task; a new command for the same world replaces its
     * task and restarts it from the first corner.
     */
    private final Map<World, WorldGenInfo> worldGenTasks = new HashMap<>();
    /**
     * FIFO of the chunks produced by generateChunk; serverTick keeps only the newest 350.
     */
    private final Queue<Chunk> generatedChunks = new LinkedList<>();

    @SubscribeEvent
    public void serverTick(TickEvent.ServerTickEvent event) {
        // All work happens in the START phase; END returns at once so a tick is not processed
        // twice.
        if (event.phase == TickEvent.Phase.END) {
            return;
        }

        // One budget is shared by all tasks this tick. The check sits before each four-chunk step,
        // so a tick can reach 28 (24 plus 4).
        int chunksGenerated = 0;

        // Tasks run in HashMap order, so the first unfinished task uses up the budget and later
        // ones wait.
        for (Map.Entry<World, WorldGenInfo> task : worldGenTasks.entrySet()) {
            if (chunksGenerated >= 25) {
                break;
            }

            WorldServer world = (WorldServer) task.getKey();
            WorldGenInfo genInfo = task.getValue();

            // Diagnostic line printed for every visited task on every tick.
            System.out.println(String.format("Save: %b Chunks: %s", world.field_73058_d, world.func_72863_F().field_73244_f.size()));

            // Runs until the budget is spent or offsetZ falls below 0, which marks the task done.
            while (chunksGenerated < 25 && genInfo.offsetZ >= 0) {
                int x = genInfo.centerChunkX + genInfo.offsetX;
                int z = genInfo.centerChunkZ + genInfo.offsetZ;
                int radius = genInfo.radius;

                // Together the four calls cover centre minus radius to centre plus radius on both
                // axes. For centre 0 and radius 2, offsetX 2..0 gives x 2..0 and x minus radius
                // gives 0..-2, so x 0 and z 0 are visited twice.
                if (generateChunk(world, x, z)) {
                    chunksGenerated++;
                }

                if (generateChunk(world, x - radius, z)) {
                    chunksGenerated++;
                }

                if (generateChunk(world, x, z - radius)) {
                    chunksGenerated++;
                }

                if (generateChunk(world, x - radius, z - radius)) {
                    chunksGenerated++;
                }

                // The step follows use. For radius 2, each row visits offsetX 2,1,0 and the rows
                // run offsetZ 2,1,0, after which offsetZ is negative.
                genInfo.offsetX--;

                if (genInfo.offsetX <= -1) {
                    genInfo.offsetX = genInfo.radius;
                    genInfo.offsetZ--;
                }
            }

            // The break right after remove stops the loop before the entry set is iterated again
            // after the map changed. Other tasks resume next tick, and the rest of this tick's
            // budget goes unused.
            if (genInfo.offsetZ < 0) {
                System.out.println(String.format("World generation finished in %s", getFancyWorldName(world)));
                worldGenTasks.remove(world);
                break;
            }
        }

        // Progress, save and cleanup run only while chunks are being counted; they stop once all
        // tasks are done and a message has cleared the counter.
        if (chunksGeneratedStats > 0) {
            long now = System.currentTimeMillis();
            long messageDiff = now - lastMessagedAt;

            if (messageDiff > 10000) {
                // CPS uses the real elapsed window: for example, 2500 chunks over 10050 ms prints
                // 248.76.
                System.out.println(String.format("World generation in progress. Generated %d chunks in past 10 seconds. CPS: %.2f", chunksGeneratedStats, 1000f * chunksGeneratedStats / messageDiff));
                lastMessagedAt = now;
                chunksGeneratedStats = 0;
            }

            long saveDiff = now - lastSaveAllAt;

            if (saveDiff > 7500) {
                lastSaveAllAt = now;

                // Only worlds that have a task are saved here.
                for (World world : worldGenTasks.keySet()) {
                    try {
                        WorldServer ws = (WorldServer) world;
                        boolean levelSavingDisabled = ws.field_73058_d;
                        // field_73058_d is forced to false around the two calls and then restored,
                        // so the world's own value is unchanged afterwards. If func_73044_a
                        // throws, the restore is skipped and the exception escapes wrapped in a
                        // RuntimeException.
                        ws.field_73058_d = false;
                        ws.func_73044_a(true, null);
                        ws.func_104140_m();
                        ws.field_73058_d = levelSavingDisabled;
                    } catch (MinecraftException e) {
                        throw new RuntimeException(e);
                    }
                }

                // This pass covers every world the server holds, not only those with a task.
                for (WorldServer world : FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c) {
                    // Worlds whose field_73244_f map holds 800 or more entries get every one of
                    // those chunks passed to func_189549_a.
                    if (world.func_72863_F().field_73244_f.size() >= 800) {
                        try {
                            int i = 0;

                            // Iterates a copy of the values, so the calls in the body never run
                            // against the live map's iterator.
                            for (Chunk c : new ArrayList<>(world.func_72863_F().field_73244_f.values())) {
                                ((ChunkProviderServer) c.func_177412_p().func_72863_F()).func_189549_a(c);
                                // Perform a cleanup after every 100 chunks have been queued for unloading
                                if (i++ >= 100) {
                                    // i is compared before it is increased, so the first cleanup
                                    // comes on the 101st chunk and then after every further 101.
                                    world.func_72863_F().func_73156_b();
                                    i = 0;
                                }
                            }
                            // Perform a last cleanup after all chunks have been queued for unloading
                            world.func_72863_F().func_73156_b();
                        } catch (Exception e) {
                            // A failure in one world's pass is printed, and the remaining worlds
                            // are still processed.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (chunksGenerated > 0) {
            // Added after the checks above, so this tick's chunks appear in the next progress
            // message.
            chunksGeneratedStats += chunksGenerated;
        }

        // Keeps the newest 350 generated chunks; older ones go back to their own world's provider
        // through func_189549_a, oldest first.
        while (generatedChunks.size() > 350) {
            Chunk c = generatedChunks.remove();
            ((ChunkProviderServer) c.func_177412_p().func_72863_F()).func_189549_a(c);
        }
    }

    /**
     * Gets the chunk from the world's ChunkProviderServer through func_186025_d, calls
     * func_186034_a on it with the provider's field_186029_c, and queues it in generatedChunks.
     */
    private boolean generateChunk(World world, int chunkX, int chunkZ) {
        ChunkProviderServer provider = (ChunkProviderServer) world.func_72863_F();

        Chunk c = provider.func_186025_d(chunkX, chunkZ);
        c.func_186034_a(provider.field_186029_c);

        generatedChunks.add(c);
        // Returns true on every call, so every call counts toward the tick budget.
        return true;
    }

    @SubscribeEvent
    public void worldUnload(WorldEvent.Unload event) {
        // Dropping the task stops serverTick from touching a world that is going away.
        WorldGenInfo info = worldGenTasks.remove(event.getWorld());

        if (info == null) {
            return;
        }

        // The exception is only printed, not thrown, so the unload still goes ahead and the task
        // stays cancelled.
        new IllegalStateException("Someone is trying to unload world that has generation in progress. This shouldn't happen as we marked this dimension as non-unloadable. Cancelling world gen").printStackTrace();
    }

    @Override
    public String func_71517_b() {
        // The command is invoked as /genworld.
        return "genworld";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/genworld [worldName|*] [chunksAfterBorder]";
    }

    private void startWorldGen(World world, int chunksPastBorder, int centerX, int centerZ, int radius) throws CommandException {
        // Radius is checked before any state changes, so a rejected call leaves the world without
        // a task and its dimension untouched.
        if (radius > 2500) {
            throw new CommandException(String.format("Radius is too large. %d > 2500. %s", radius, getFancyWorldName(world)));
        }

        DimensionManager.keepDimensionLoaded(world.field_73011_w.getDimension(), true);
        // Centre and radius are chunk coordinates; the task covers centre plus or minus radius on
        // each axis, so radius 2 gives a 5 by 5 square.
        worldGenTasks.put(world, new WorldGenInfo(centerX, centerZ, radius));

        System.out.println(String.format("World generation started in %s. Radius: %d, around %d,%d", getFancyWorldName(world), radius, centerX, centerZ));
    }

    public String getWorldName(World world) {
        // This is the name matched against the command's first argument.
        DimensionType providerType = world.field_73011_w.func_186058_p();
        return providerType.func_186065_b();
    }

    public String getFancyWorldName(World world) {
        DimensionType providerType = world.field_73011_w.func_186058_p();
        return String.format("Dim #%d (%s)", world.field_73011_w.getDimension(), providerType.func_186065_b());
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // With no arguments every world is chosen.
        String worldNameArg = args.length > 0 ? args[0] : "*";
        String chunksAfterBorderArg = args.length > 1 ? args[1] : null;
        // Without a second argument this defaults to func_72395_o() of the server's player list
        // plus 2. It also serves as the radius when argument 4 is absent, and a non-numeric value
        // throws NumberFormatException.
        int chunksAfterBorder = chunksAfterBorderArg != null ? Integer.parseInt(chunksAfterBorderArg) : server.func_184103_al().func_72395_o() + 2;
        // Args 2 to 4 default to centre 0,0 and radius chunksAfterBorder; a non-numeric value throws
        // NumberFormatException.
        int centerX = args.length > 2 ? Integer.parseInt(args[2]) : 0;
        int centerZ = args.length > 3 ? Integer.parseInt(args[3]) : 0;
        int radius = args.length > 4 ? Integer.parseInt(args[4]) : chunksAfterBorder;

        for (WorldServer world : DimensionManager.getWorlds()) {
            // Names must match exactly, including case. A name that matches nothing starts no task
            // and prints nothing, and a radius above 2500 throws at the first match, before any
            // task starts.
            if (worldNameArg.equals("*") || getWorldName(world).equals(worldNameArg)) {
                startWorldGen(world, chunksAfterBorder, centerX, centerZ, radius);
            }
        }
    }
}

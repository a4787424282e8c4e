// Host example (stand-in for Forge's loader): starts the jar's mods in the stand-in host.
package host;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.network.play.server.SPacketPlayerListItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Session;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Forge's part: finds the @Mod classes of the jar, constructs them (bapi first), injects their
 * proxies and capabilities and fires their lifecycle and registry events. On a client the server
 * (the integrated one, as in single player) starts when the first player joins.
 */
public final class Host {
    public static Side side;
    public static File runDir;
    public static MinecraftServer server;
    /** The server's entity of the client's own player (of the client a run acts as); null on a dedicated server. */
    public static EntityPlayerMP localPlayer;
    /** Set while a message is written or read: the side doing it, on that thread. */
    public static final ThreadLocal<Side> effectiveSide = new ThreadLocal<>();
    /**
     * Further clients of this game (as if on other machines), by their player on the server: their
     * player, world, screen and what they look at, and what reached them while another was acted as.
     */
    private static final Map<EntityPlayerMP, Object[]> clients = new LinkedHashMap<>();
    private static final Map<EntityPlayerMP, List<Runnable>> inboxes = new LinkedHashMap<>();
    public static final Map<String, Object> mods = new LinkedHashMap<>();
    public static final ASMDataTable asmData = new ASMDataTable();
    /** The dimensions the server's worlds are made for. */
    public static int[] dimensions = {0, -1, 1};
    /** Milliseconds a run adds to the client's timer (Minecraft.func_71386_F), to let time pass at once. */
    public static long timerShift;

    private Host() { }

    /** otherMods: classes of other jars in the mods folder (a run's own mods), scanned and loaded with the project's. */
    public static void start(Side side, File runDir, Class<?>... otherMods) throws Exception {
        Host.side = side;
        Host.runDir = runDir;
        runDir.mkdirs();
        Launch.blackboard.put("fml.deobfuscatedEnvironment", false);
        // The game's bootstrap: the vanilla blocks and items are registered before any mod loads.
        for (Class<?> vanilla : new Class<?>[] {Blocks.class, Items.class}) Class.forName(vanilla.getName(), true, Host.class.getClassLoader());
        if (side.isClient()) new Minecraft(runDir, new Session("Player"));
        else server = new MinecraftServer(runDir, dimensions);

        List<Class<?>> classes = scan();
        classes.addAll(java.util.Arrays.asList(otherMods));
        for (Class<?> c : classes) harvest(c);
        List<Class<?>> modClasses = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class))
                .sorted(Comparator.comparing((Class<?> c) -> !c.getAnnotation(Mod.class).modid().equals("bapi")).thenComparing(c -> c.getAnnotation(Mod.class).modid()))
                .collect(Collectors.toList());

        for (Class<?> c : modClasses) {
            Mod info = c.getAnnotation(Mod.class);
            if (info.clientSideOnly() && side.isServer() || info.serverSideOnly() && side.isClient()) continue;
            Object mod = c.getDeclaredConstructor().newInstance();
            mods.put(info.modid(), mod);
            for (Class<?> owner : classes)
                if (owner.getName().startsWith(c.getPackage().getName() + ".") || owner == c) inject(owner, mod, side);
            fire(mod, new FMLConstructionEvent(asmData));
            System.out.println("Loaded mod " + info.modid() + " (" + info.name() + ")");
        }

        File configDir = new File(runDir, "config");
        configDir.mkdirs();
        mods.forEach((id, mod) -> fire(mod, new FMLPreInitializationEvent(configDir, id)));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("blocks"), Block.class, ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("items"), Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("soundevents"), SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("recipes"), IRecipe.class, ForgeRegistries.RECIPES));
        mods.values().forEach(mod -> fire(mod, new FMLInitializationEvent()));
        mods.values().forEach(mod -> fire(mod, new FMLPostInitializationEvent()));
        if (side.isServer()) startServing();
    }

    private static void startServing() {
        mods.values().forEach(mod -> fire(mod, new FMLServerStartingEvent(server)));
    }

    /** A player joins the server; on a client the first one is the client's own player. */
    public static EntityPlayerMP join(String name) { return join(name, false); }

    /** A player joins with a client of its own in this game, which a run acts as through asClient. */
    public static EntityPlayerMP joinWithClient(String name) { return join(name, true); }

    private static EntityPlayerMP join(String name, boolean ownClient) {
        if (server == null) {
            server = new MinecraftServer(runDir, dimensions);
            startServing();
        }
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        WorldServer world = server.func_71218_a(0);
        EntityPlayerMP player = new EntityPlayerMP(world, profile);
        world.func_72838_d(player);
        server.func_184103_al().func_181057_v().add(player);
        if (localPlayer != null) {
            seenBy(Minecraft.func_71410_x().field_71441_e, player);
            for (Object[] client : clients.values()) seenBy((WorldClient) client[1], player);
        }
        if (side.isClient() && (localPlayer == null || ownClient)) {
            WorldClient clientWorld = new WorldClient(0);
            EntityPlayerSP own = new EntityPlayerSP(clientWorld, profile);
            own.func_145769_d(player.func_145782_y());
            clientWorld.func_72838_d(own);
            for (EntityPlayerMP other : server.func_184103_al().func_181057_v()) if (other != player) seenBy(clientWorld, other);
            if (localPlayer == null) {
                localPlayer = player;
                Minecraft.func_71410_x().field_71441_e = clientWorld;
                Minecraft.func_71410_x().field_71439_g = own;
            } else {
                clients.put(player, new Object[] {own, clientWorld, null, null});
            }
        }
        // Every client's tab list learns of the new player, and the new player's of everyone.
        for (EntityPlayerMP other : server.func_184103_al().func_181057_v()) {
            other.field_71135_a.func_147359_a(new SPacketPlayerListItem(SPacketPlayerListItem.Action.ADD_PLAYER, player));
            if (other != player) player.field_71135_a.func_147359_a(new SPacketPlayerListItem(SPacketPlayerListItem.Action.ADD_PLAYER, other));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The other player as a client's world shows it, under the same entity id. */
    private static void seenBy(WorldClient world, EntityPlayerMP player) {
        EntityOtherPlayerMP seen = new EntityOtherPlayerMP(world, player.func_146103_bH());
        seen.func_145769_d(player.func_145782_y());
        world.func_72838_d(seen);
    }

    private static Object[] save() {
        Minecraft mc = Minecraft.func_71410_x();
        return new Object[] {mc.field_71439_g, mc.field_71441_e, mc.field_71462_r, mc.field_71476_x};
    }

    private static void load(Object[] state) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = (EntityPlayerSP) state[0];
        mc.field_71441_e = (WorldClient) state[1];
        mc.field_71462_r = (GuiScreen) state[2];
        mc.field_71476_x = (RayTraceResult) state[3];
    }

    /**
     * Acts as the client of player (joined through joinWithClient, or the first one): Minecraft
     * shows its player, world and screen, it first handles what reached it, then the task runs.
     */
    public static void asClient(EntityPlayerMP player, Runnable task) {
        EntityPlayerMP previous = localPlayer;
        if (player != previous) {
            Object[] state = clients.remove(player);
            clients.put(previous, save());
            load(state);
            localPlayer = player;
        }
        try {
            List<Runnable> inbox = inboxes.remove(player);
            if (inbox != null) inbox.forEach(Runnable::run);
            task.run();
        } finally {
            if (player != previous) {
                clients.put(player, save());
                load(clients.remove(previous));
                localPlayer = previous;
            }
        }
    }

    /** A left click on a button of the screen shown, at its top left corner. */
    public static void click(GuiButton button) {
        try {
            Method pressed = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
            pressed.setAccessible(true);
            pressed.invoke(Minecraft.func_71410_x().field_71462_r, button.field_146128_h, button.field_146129_i, 0);
        } catch (InvocationTargetException e) {
            // What the screen's click handler throws reaches the caller as it is.
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The buttons of the screen shown. */
    @SuppressWarnings("unchecked")
    public static List<GuiButton> buttons() {
        try {
            Field list = GuiScreen.class.getDeclaredField("field_146292_n");
            list.setAccessible(true);
            return (List<GuiButton>) list.get(Minecraft.func_71410_x().field_71462_r);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One server tick and, on a client, the tasks scheduled from other threads and one client tick. */
    public static void tick() {
        if (server != null) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            for (EntityPlayerMP player : new ArrayList<>(server.func_184103_al().func_181057_v())) tickPlayer(player);
            for (WorldServer world : server.field_71305_c) world.func_72877_b(world.func_82737_E() + 1);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
        if (side.isClient()) {
            for (EntityPlayerMP other : new ArrayList<>(inboxes.keySet())) asClient(other, () -> { });
            Minecraft.func_71410_x().runScheduledTasks();
            GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
            if (screen != null) screen.func_73876_c();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            if (Minecraft.func_71410_x().field_71439_g != null) tickPlayer(Minecraft.func_71410_x().field_71439_g);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** A player's update: its age in ticks grows between the PlayerTickEvent's START and END. */
    private static void tickPlayer(EntityPlayer player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        player.field_70173_aa++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    /** A key of the client's keyboard is pressed: its bindings count the press, then KeyInputEvent is posted. */
    public static void pressKey(int keyCode) {
        KeyBinding.func_74507_a(keyCode);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    /** The client draws one frame at the end of a tick: the world, then the HUD. */
    public static void frame() {
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(1f));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new ScaledResolution(Minecraft.func_71410_x()), RenderGameOverlayEvent.ElementType.ALL));
    }

    /**
     * Runs what the server sends to player on its client: at once on the client acted as, when
     * that client is next acted as (or ticks) on another of this game's clients.
     */
    public static void toClient(EntityPlayerMP player, Runnable task) {
        if (side.isClient() && player == localPlayer) task.run();
        else if (clients.containsKey(player)) inboxes.computeIfAbsent(player, p -> new ArrayList<>()).add(task);
    }

    private static void fire(Object mod, Object event) {
        for (Method m : mod.getClass().getMethods()) {
            if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(mod, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(m + " failed", e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    private static void inject(Class<?> owner, Object mod, Side side) throws ReflectiveOperationException {
        for (Field f : owner.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null)
                f.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
            if (f.isAnnotationPresent(Mod.Instance.class) && owner == mod.getClass()) f.set(null, mod);
        }
    }

    /** Every class of the project (the packages su and org) in the folder or jar this class was loaded from. */
    private static List<Class<?>> scan() throws Exception {
        URL location = Host.class.getProtectionDomain().getCodeSource().getLocation();
        Path root = Paths.get(location.toURI());
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
            }
        } else {
            try (java.util.jar.JarFile jar = new java.util.jar.JarFile(root.toFile())) {
                jar.stream().map(java.util.zip.ZipEntry::getName).forEach(names::add);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Host.class.getClassLoader();
        for (String n : names) {
            if (!n.endsWith(".class") || !(n.startsWith("su/") || n.startsWith("org/zalvetro/"))) continue;
            classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
        }
        return classes;
    }

    /** Fills the ASM data table and the capability targets from the class's annotations. */
    private static void harvest(Class<?> c) {
        record(c, c.getName());
        for (Method m : c.getDeclaredMethods()) record(m, m.getName() + descriptor(m));
        for (Field f : c.getDeclaredFields()) {
            record(f, f.getName());
            CapabilityInject inject = f.getAnnotation(CapabilityInject.class);
            if (inject != null) CapabilityManager.INSTANCE.addInjectTarget(inject.value().getName(), f);
        }
    }

    private static void record(AnnotatedElement element, String objectName) {
        String className = element instanceof Member ? ((Member) element).getDeclaringClass().getName() : ((Class<?>) element).getName();
        for (Annotation a : element.getDeclaredAnnotations()) {
            Map<String, Object> info = new HashMap<>();
            for (Method m : a.annotationType().getDeclaredMethods()) {
                try {
                    Object value = m.invoke(a);
                    info.put(m.getName(), value instanceof Object[] ? java.util.Arrays.asList((Object[]) value) : value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            asmData.addASMData(a.annotationType().getName(), className, objectName, info);
        }
    }

    private static String descriptor(Method m) {
        StringBuilder sb = new StringBuilder("(");
        for (Class<?> p : m.getParameterTypes()) sb.append(descriptor(p));
        return sb.append(')').append(descriptor(m.getReturnType())).toString();
    }

    private static String descriptor(Class<?> c) {
        if (c.isArray()) return c.getName().replace('.', '/');
        if (!c.isPrimitive()) return "L" + c.getName().replace('.', '/') + ";";
        return String.valueOf("ZBCSIJFDV".charAt(java.util.Arrays.asList(boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class, void.class).indexOf(c)));
    }
}

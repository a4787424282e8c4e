// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.Session;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

/** The client. Tasks scheduled on the game's thread run at once; from other threads, at the next client tick. */
public class Minecraft {
    private static Minecraft field_71432_P;

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public final File field_71412_D;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o = new TextureManager();
    public final GuiIngame field_71456_v;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public EntityRenderer field_71460_t = new EntityRenderer();
    public String field_71426_K = "";
    public RayTraceResult field_71476_x;
    public volatile boolean field_71425_J = true;
    private ServerData field_71422_O;
    private final LanguageManager field_135017_as = new LanguageManager();
    private final Session field_71449_j;
    private final RenderItem field_175621_X = new RenderItem();
    private final Framebuffer field_147124_at = new Framebuffer(854, 480, true);
    private final Thread field_152352_aC = Thread.currentThread();
    private final Queue<ListenableFutureTask<?>> field_152351_aB = new ArrayDeque<>();

    public Minecraft(File gameDir, Session session) {
        this.field_71412_D = gameDir;
        this.field_71449_j = session;
        this.field_71456_v = new GuiIngame();
        field_71432_P = this;
    }

    public static Minecraft func_71410_x() { return field_71432_P; }

    /** Milliseconds of the system's timer. */
    public static long func_71386_F() { return System.nanoTime() / 1000000L + host.Host.timerShift; }

    public Session func_110432_I() { return field_71449_j; }
    public TextureManager func_110434_K() { return field_71446_o; }
    public LanguageManager func_135016_M() { return field_135017_as; }
    public ServerData func_147104_D() { return field_71422_O; }
    public void func_71351_a(ServerData server) { field_71422_O = server; }

    /** Asks the game to stop at the end of this frame. */
    public void func_71400_g() { field_71425_J = false; }
    public RenderItem func_175599_af() { return field_175621_X; }
    public Framebuffer func_147110_a() { return field_147124_at; }

    /** Posts GuiOpenEvent, then sizes the new screen, which inits it. */
    public void func_147108_a(GuiScreen screen) {
        // Unlike Minecraft, a null screen with a dead player does not become the game-over screen,
        // chat is not cleared for the title or multiplayer screen, and keys and input focus are
        // left as they are.
        if (screen == null && field_71441_e == null) screen = new GuiMainMenu();
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.getGui();
        if (field_71462_r != null && screen != field_71462_r) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    /** Loads the client's world; null leaves the server: the connection closes and the server drops the client's player. */
    public void func_71403_a(WorldClient world) {
        if (world == null && field_71441_e != null) {
            MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
            EntityPlayerMP player = host.Host.localPlayer;
            host.Host.server.func_184103_al().func_181057_v().remove(player);
            player.field_70170_p.func_72900_e(player);
            host.Host.localPlayer = null;
            field_71439_g = null;
        }
        field_71441_e = world;
    }

    public <V> ListenableFuture<V> func_152343_a(Callable<V> task) {
        if (Thread.currentThread() != field_152352_aC) {
            ListenableFutureTask<V> future = ListenableFutureTask.create(task);
            synchronized (field_152351_aB) { field_152351_aB.add(future); }
            return future;
        }
        try {
            return Futures.immediateFuture(task.call());
        } catch (Exception e) {
            return Futures.immediateFailedFuture(e);
        }
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) { return func_152343_a(Executors.callable(task)); }

    /** The game loop's part before each client tick: runs the tasks other threads scheduled. */
    public void runScheduledTasks() {
        synchronized (field_152351_aB) {
            while (!field_152351_aB.isEmpty()) field_152351_aB.poll().run();
        }
    }
}

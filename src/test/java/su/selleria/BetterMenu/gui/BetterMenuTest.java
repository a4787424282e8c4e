/*
 * Tests BetterMenu's replacement screens and handlers on a client Host with "Alice" joined. The
 * main menu comes from the launcher profile's property or from the site's reply. The multiplayer
 * list comes from the profile's servers, with pings to a local socket. Chat asks for confirmation
 * before region member adds and tpaccept. The player list, debug overlay, latency sync and user
 * info packet are checked too. launcher replaces AuthService.profile, so each test sets it before
 * opening a screen. site and discord record requests and status activities for assertions.
 */
package su.selleria.BetterMenu.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import com.google.gson.*;
import host.DiscordEndpoint;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.GuiModList;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.*;
import pro.gravit.launcher.api.AuthService;
import pro.gravit.launcher.profiles.ClientProfile;
import su.selleria.BetterMenu.PacketRegistry;
import su.selleria.BetterMenu.UserInfoPacket;

class BetterMenuTest {
    /**
     * replies maps a path to the reply body; requests maps a path to the body last sent there.
     */
    static Site site;
    static DiscordEndpoint discord;
    static Minecraft mc;
    /**
     * file: URI of a 2x2 PNG, used as every texture URL in the menu settings.
     */
    static String image;

    @BeforeAll
    static void start() throws Exception {
        site = new Site();
        discord = new DiscordEndpoint();
        File run = new File("target/run-menu");
        new File(run, "config").mkdirs();
        // The modpack name written here is expected back as modPack in the menu request.
        Files.write(new File(run, "config/better_menu.cfg").toPath(), "main {\n    S:ModpackName=TestPack\n}\n".getBytes());
        File png = new File("target/bg.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        image = png.toURI().toString();
        Host.start(Side.CLIENT, run);
        Host.join("Alice");
        mc = Minecraft.func_71410_x();
    }

    /**
     * Builds a ClientProfile from JSON. A null mainMenu stores a JSON null, which makes the menu
     * try the site and then fall back.
     */
    static void launcher(String servers, String mainMenu) {
        JsonObject properties = new JsonObject();
        properties.addProperty("borealis:mainMenu", mainMenu);
        JsonObject profile = new JsonObject();
        profile.add("servers", new JsonParser().parse(servers));
        profile.add("properties", properties);
        AuthService.profile = new Gson().fromJson(profile, ClientProfile.class);
    }

    /**
     * Two background slides make slide switching testable; toJson writes a null playerURL as a
     * JSON null.
     */
    static String menuSettings(boolean login, String playerUrl) {
        String texture = "{\"texName\":\"t\",\"texUrl\":\"" + image + "\"}";
        return "{\"background\":[" + texture + "," + texture + "],\"logo\":" + texture + ",\"brandings\":[\"b\"],\"splashText\":\"Hi\","
                + "\"copyright\":\"c\",\"loginAllowed\":" + login + ",\"playerMessage\":\"m\",\"playerURL\":" + new Gson().toJson(playerUrl) + ",\"playerUrlText\":\"Page\"}";
    }

    /**
     * Reads a private field by reflection, looking it up on owner rather than on the runtime
     * class.
     */
    static Object field(Class<?> owner, Object of, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    @SuppressWarnings("unchecked")
    static List<GuiButton> buttons(GuiScreen screen) throws Exception {
        // The button list is read from GuiScreen's own declared field, so subclasses don't hide
        // it.
        return (List<GuiButton>) field(GuiScreen.class, screen, "field_146292_n");
    }

    static List<Integer> ids(GuiScreen screen) throws Exception {
        return buttons(screen).stream().map(b -> b.field_146127_k).collect(Collectors.toList());
    }

    /** The texts drawn since the last clear. */
    static List<String> drawn() {
        return mc.field_71466_p.drawn.stream().map(s -> s.substring(0, s.lastIndexOf('@'))).collect(Collectors.toList());
    }

    static List<String> states() {
        return discord.activities.stream().map(a -> a.get("state").getAsString()).collect(Collectors.toList());
    }

    @Test
    void mainMenuFromLauncherProfile() throws Exception {
        launcher("[]", menuSettings(true, "https://menu.example/me"));
        mc.func_147108_a(new GuiMainMenu());
        GuiCustomMainMenu menu = (GuiCustomMainMenu) mc.field_71462_r;
        // With login allowed, id 2 comes first; the fallback and web menus below lack it.
        assertEquals(List.of(2, 10, 0, 6, 4, 5), ids(menu));
        JsonObject first = discord.activities.get(0);
        assertEquals("Загрузка клиента", first.get("state").getAsString());
        assertEquals("Player@?!", first.get("details").getAsString());
        assertTrue(states().contains("В главном меню"));

        // Each id is matched with the screen class its button must open; the index is looked up
        // again on each pass.
        int[] id = {0, 5, 6, 2};
        List<Class<?>> opens = List.of(GuiOptions.class, GuiLanguage.class, GuiModList.class, GuiCustomMultiplayer.class);
        for (int i = 0; i < 4; i++) {
            menu.func_146284_a(buttons(menu).get(ids(menu).indexOf(id[i])));
            assertEquals(opens.get(i), mc.field_71462_r.getClass());
        }
        // Index 4 in the order 2, 10, 0, 6, 4, 5 is the button with id 4.
        menu.func_146284_a(buttons(menu).get(4));
        assertFalse(mc.field_71425_J);

        // Slides of 16 s: the fade's last 1.8 s picks the next slide, which shows once the slide's time wraps.
        Host.timerShift += 32000 - Minecraft.func_71386_F() % 32000 + 15000;
        // After the shift the clock sits 15000 ms past a multiple of 32000: 15 s into a 16 s
        // slide, inside the last 1.8 s, so this draw chooses nextSlide.
        menu.func_73863_a(0, 0, 0);
        Object next = field(GuiCustomMainMenu.class, menu, "nextSlide");
        assertTrue((int) next >= 0);
        // 15000+1500 = 16500 passes 16000, so the next draw wraps to the chosen slide and resets
        // nextSlide to -1.
        Host.timerShift += 1500;
        menu.func_73863_a(0, 0, 0);
        assertEquals(next, field(GuiCustomMainMenu.class, menu, "currentSlide"));
        assertEquals(-1, field(GuiCustomMainMenu.class, menu, "nextSlide"));
    }

    @Test
    void mainMenuFromWebElseFallbackWithoutLogin() throws Exception {
        launcher("[]", null);
        mc.func_147108_a(new GuiMainMenu());
        // With no profile property and no site reply, the fallback menu has no id 2 and draws its
        // red error line.
        assertEquals(List.of(10, 0, 6, 4, 5), ids(mc.field_71462_r));
        mc.field_71466_p.drawn.clear();
        mc.field_71462_r.func_73863_a(0, 0, 0);
        assertTrue(drawn().contains("§c" + Messages.getString("GuiCustomMainMenu.9")));

        site.replies.put("/gui/mainMenu.php", menuSettings(false, null));
        mc.func_147108_a(new GuiMainMenu());
        // The site's settings, with login off, leave four buttons.
        assertEquals(List.of(0, 6, 4, 5), ids(mc.field_71462_r));
        JsonObject request = new JsonParser().parse(site.requests.get("/gui/mainMenu.php")).getAsJsonObject();
        assertEquals("TestPack", request.get("modPack").getAsString());
        assertEquals("Player", request.get("username").getAsString());
    }

    @Test
    void multiplayerFromLauncherProfile() throws Exception {
        // Loopback socket on a free port so that pings to each server connect; try-with-resources
        // closes it at the end.
        try (ServerSocket game = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            String server = "{\"name\":\"%s\",\"serverAddress\":\"127.0.0.1\",\"serverPort\":" + game.getLocalPort() + "}";
            // The "+ping=40ms" suffix is expected to leave the name shown as "Lobby " and to add
            // 40 to its shown ping.
            launcher("[" + String.format(server, "Lobby +ping=40ms") + "," + String.format(server, "Survival") + "," + String.format(server, "Creative") + "]", null);
            GuiScreen parent = new GuiOptions(null, null);
            GuiCustomMultiplayer gui = new GuiCustomMultiplayer(parent);
            mc.func_147108_a(gui);
            // Redraws every 20 ms, up to about 5 s, until two rows show a ping ending in " ms".
            for (int i = 0; i < 250 && drawn().stream().filter(s -> s.endsWith(" ms")).count() < 2; i++) {
                Thread.sleep(20);
                mc.field_71466_p.drawn.clear();
                gui.func_73863_a(0, 0, 0);
            }
            List<String> drawn = drawn();
            assertTrue(drawn.containsAll(List.of("Lobby ", "Survival")));
            int x = gui.field_146294_l / 2;

            // Rows are 36 units apart (y 40, 76, 112). Clicking the first row and pressing key 208
            // (down) moves to Survival, and 28 (return) connects to it.
            gui.func_73864_a(x, 40, 0);
            gui.func_73869_a(' ', 208);
            gui.func_73869_a('\r', 28);
            assertEquals("Survival", mc.func_147104_D().field_78847_a);
            assertTrue(states().contains("Подключение к серверу"));
            gui.func_73869_a(' ', 208);
            gui.func_73869_a(' ', 208);
            // After two more presses of down, button 0 is expected to be disabled.
            assertFalse(buttons(gui).get(0).field_146124_l);

            // Clicking the third row and pressing 200 (up) twice reaches Lobby.
            gui.func_73864_a(x, 112, 0);
            gui.func_73869_a(' ', 200);
            gui.func_73869_a(' ', 200);
            gui.func_73869_a('\r', 28);
            assertEquals("Lobby ", mc.func_147104_D().field_78847_a);
            assertEquals("127.0.0.1:" + game.getLocalPort(), mc.func_147104_D().field_78845_b);
            // The shown ping equals the stored ping plus the 40 from the name suffix.
            assertTrue(drawn.contains((mc.func_147104_D().field_78844_e + 40) + " ms"));

            // A pause separates the next click from the earlier ones. After it, a single click on
            // row 76 does not connect, but a second click on the same row connects to Survival.
            Thread.sleep(300);
            gui.func_73864_a(x, 76, 0);
            assertEquals("Lobby ", mc.func_147104_D().field_78847_a);
            gui.func_73864_a(x, 76, 0);
            assertEquals("Survival", mc.func_147104_D().field_78847_a);

            // Button 1 is expected to open a fresh multiplayer screen, and button 2 to return to
            // the parent.
            gui.func_146284_a(buttons(gui).get(1));
            assertNotSame(gui, mc.field_71462_r);
            assertEquals(GuiCustomMultiplayer.class, mc.field_71462_r.getClass());
            gui.func_146284_a(buttons(gui).get(2));
            assertSame(parent, mc.field_71462_r);

            launcher("[" + String.format(server, "Solo") + "]", null);
            mc.func_147108_a(new GuiCustomMultiplayer(parent));
            // With only one server in the profile, opening the list connects straight away and
            // leaves no screen shown.
            assertNull(mc.field_71462_r);
            assertEquals("Solo", mc.func_147104_D().field_78847_a);
        }
    }

    @Test
    void chatAsksBeforeAddingRegionMembersAndTpaccept() throws Exception {
        // sentChat holds what was sent to the server; history holds what was typed, including
        // lines that were declined.
        List<String> sent = mc.field_71439_g.sentChat;
        List<String> history = mc.field_71456_v.func_146158_b().func_146238_c();
        mc.func_147108_a(new GuiChat("/rg addmember home a b"));
        GuiCustomChat chat = (GuiCustomChat) mc.field_71462_r;
        chat.func_73869_a('\r', 28);
        mc.field_71466_p.drawn.clear();
        mc.field_71462_r.func_73863_a(0, 0, 0);
        // The warning's first line lists the names joined with a comma, "a,b".
        assertEquals(String.format(Messages.getString("GuiCustomChat.WGWarning"), "a,b").split("\n")[0], drawn().get(0));
        // Answering true to prompt id 100 sends the held command and closes the screen.
        chat.func_73878_a(true, 100);
        assertEquals(List.of("/rg addmember home a b"), sent);
        assertNull(mc.field_71462_r);

        mc.func_147108_a(new GuiChat("/tpaccept"));
        chat = (GuiCustomChat) mc.field_71462_r;
        chat.func_73869_a('\r', 28);
        assertEquals(GuiYesNo.class, mc.field_71462_r.getClass());
        // Declining sends nothing, yet the command is still kept in history.
        chat.func_73878_a(false, 100);
        assertEquals(1, sent.size());
        assertEquals(List.of("/rg addmember home a b", "/tpaccept"), history);

        // An addmember without names and plain text both go out without a prompt.
        for (String line : new String[] {"/rg addmember home", "hello"}) {
            mc.func_147108_a(new GuiChat(line));
            ((GuiCustomChat) mc.field_71462_r).func_73869_a('\r', 28);
            assertEquals(line, sent.get(sent.size() - 1));
        }
        assertNull(mc.field_71462_r);
    }

    @Test
    void playerListGridAndDebugLines() {
        ScaledResolution resolution = new ScaledResolution(mc);
        // Ten players on a server of ten, with ten rows: the header row takes one of them.
        for (int i = 1; i < 10; i++) Host.join("P" + i);
        mc.field_71439_g.field_71174_a.field_147304_c = 10;
        mc.field_71466_p.drawn.clear();
        // Forge's post returns true when the event is cancelled: the custom list draws the headers
        // and players itself.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(resolution, RenderGameOverlayEvent.ElementType.PLAYER_LIST)));
        assertTrue(drawn().containsAll(List.of("Префикс", "Ник", "Очки", "Alice", "P9")));

        for (boolean debug : new boolean[] {false, true}) {
            mc.field_71474_y.field_74330_P = debug;
            RenderGameOverlayEvent.Text text = new RenderGameOverlayEvent.Text(resolution, new ArrayList<>(), new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(text);
            assertEquals(debug, !text.getLeft().isEmpty());
            if (debug) {
                assertEquals("      §2[§6Nordlight§2]", text.getLeft().get(0));
                assertTrue(text.getLeft().get(2).startsWith("§2x:§6 "));
                assertTrue(text.getRight().get(2).startsWith("§2Использование памяти:"));
            }
        }
    }

    @Test
    void latencySentEvery40Ticks() {
        // The ping value the sync is expected to copy into Alice's list entry.
        Host.localPlayer.field_71138_i = 77;
        NetworkPlayerInfo alice = mc.field_71439_g.field_71174_a.func_175106_d().iterator().next();
        while ((Host.localPlayer.field_70173_aa + 1) % 40 != 0) Host.tick();
        // Stops one tick before the counter reaches a multiple of 40 (e.g. at 39), when the entry
        // is still 0; the next tick sends 77.
        assertEquals(0, alice.func_178853_c());
        Host.tick();
        assertEquals(77, alice.func_178853_c());
    }

    @Test
    void playerInfoAnsweredFromTheWeb() throws Exception {
        site.replies.put("/internal/userInfo.php", "{\"balance\":12.5}");
        PacketRegistry.INSTANCE.getChannel().sendToServer(new UserInfoPacket());
        // The reply arrives on another thread, so this polls every 20 ms for up to about 5 s.
        for (int i = 0; i < 250 && UserInfoPacket.received == null; i++) Thread.sleep(20);
        assertEquals(12.5, UserInfoPacket.received.balance);
        // The request to the site is expected to carry the local player's UUID.
        assertTrue(site.requests.get("/internal/userInfo.php").contains(Host.localPlayer.func_146103_bH().getId().toString()));
    }

}

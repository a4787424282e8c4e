/*
 * Runs the client inside a separate class loader that hides every class under pro.gravit., then
 * checks the custom multiplayer screen against a local site. The outer test builds that loader
 * from the current class path and invokes play reflectively inside it. It passes the site's reply
 * map, so play can change what the site answers partway through. play expects the web list to be
 * shown, then selects and joins its first server, then removes the reply and expects three red
 * error rows.
 */
package su.selleria.BetterMenu.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;
import su.selleria.BetterMenu.BetterMenuMain;

/** A game the launcher did not start: its API is absent, and so is Discord. */
class WithoutLauncherTest {
    @Test
    void serversFromTheWebElseThreeRedRows() throws Throwable {
        Site site = new Site();
        site.replies.put("/gui/serverList.php", "{\"servers\":[{\"serverIP\":\"127.0.0.1:1\",\"serverName\":\"Web\",\"tooltip\":\"Tip\"},"
                + "{\"serverIP\":\"127.0.0.1:2\",\"serverName\":\"Web2\",\"tooltip\":\"Tip2\"}]}");
        List<URL> path = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) path.add(new File(entry).toURI().toURL());
        // The parent is the platform loader, so game and test classes are loaded afresh from the
        // class path here rather than taken from the test's own loader. Only names with the
        // filtered prefix end in ClassNotFoundException.
        try (URLClassLoader game = new URLClassLoader(path.toArray(new URL[0]), ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("pro.gravit.")) throw new ClassNotFoundException(name);
                return super.findClass(name);
            }
        }) {
            // Loading this class again through the new loader makes play, and everything it
            // touches, see the view without the hidden package.
            Method play = game.loadClass(getClass().getName()).getMethod("play", Map.class);
            play.setAccessible(true);
            play.invoke(null, site.replies);
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows play's own assertion failure instead of the reflection wrapper.
            throw e.getCause();
        }
    }

    /** Runs inside the game's own class loader. */
    public static void play(Map<String, String> replies) throws Exception {
        Host.start(Side.CLIENT, new File("target/run-without-launcher"));
        assertNull(BetterMenuMain.discord);
        Minecraft mc = Minecraft.func_71410_x();
        GuiCustomMultiplayer gui = new GuiCustomMultiplayer(null);
        mc.func_147108_a(gui);
        // The recorder keeps each drawn string with an '@' suffix appended, hence the prefix
        // matches below.
        gui.func_73863_a(gui.field_146294_l / 2, 40, 0);
        List<String> drawn = mc.field_71466_p.drawn;
        // The first row's tooltip is drawn and the second row's is not, which shows the mouse
        // point is over the first server.
        assertTrue(drawn.stream().anyMatch(s -> s.startsWith("Web2@")) && drawn.stream().anyMatch(s -> s.startsWith("Tip@")));
        assertFalse(drawn.stream().anyMatch(s -> s.startsWith("Tip2@")));
        // Clicking the same point selects that row, and the carriage return key event then
        // connects; the asserted field holds the first entry's serverIP.
        gui.func_73864_a(gui.field_146294_l / 2, 40, 0);
        gui.func_73869_a('\r', 28);
        assertEquals("127.0.0.1:1", mc.func_147104_D().field_78845_b);

        // Without this reply the site answers 404. The screen is shown again and gets another key
        // event before the redraw, and the failure must appear as three rows with the §c prefix
        // and the GuiCustomMultiplayer.1 message.
        replies.remove("/gui/serverList.php");
        mc.func_147108_a(gui);
        gui.func_73869_a(' ', 63);
        drawn.clear();
        mc.field_71462_r.func_73863_a(0, 0, 0);
        assertEquals(3, drawn.stream().filter(s -> s.startsWith("§c" + Messages.getString("GuiCustomMultiplayer.1") + "@")).count());
    }
}

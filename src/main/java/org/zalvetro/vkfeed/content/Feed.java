/*
 * Fetches an XML news list off the game's thread and, unless the player opted out, opens it as a
 * screen. show stores the new screen in the shared static current before the reader starts; the
 * reader's result is queued back to the game's thread, which opens the screen only if current
 * still points at it, so destroy or a newer show cancels a pending feed by clearing or replacing
 * current. The layout is worked out when the screen is set up and reused by drawing, and button
 * ids tie clicks back to news items.
 */
package org.zalvetro.vkfeed.content;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.zalvetro.vkfeed.VkFeed;
import org.zalvetro.vkfeed.gui.GuiBtnClose;
import org.zalvetro.vkfeed.gui.GuiBtnIgnore;
import org.zalvetro.vkfeed.gui.GuiBtnMoreInfo;

import su.selleria.BApi.utils.forge.ClientUtils;

/**
 * The news read from an XML feed, shown over the game. The feed's shape:
 * {@code <news><item><title>..</title><text>..</text><link>..</link></item>...</news>}.
 */
@SideOnly(Side.CLIENT)
public class Feed extends GuiScreen {

    private static final Logger LOGGER = LogManager.getLogger();
    private static final ResourceLocation CLOSE = new ResourceLocation(VkFeed.MODID, "textures/gui/close.png");
    private static final ResourceLocation IGNORE = new ResourceLocation(VkFeed.MODID, "textures/gui/ignore.png");
    private static final ResourceLocation MORE_INFO = new ResourceLocation(VkFeed.MODID, "textures/gui/more_info.png");
    private static final int WIDTH = 220;

    /**
     * The feed being read or shown. A feed that was destroyed or replaced before its news arrived
     * is never shown.
     */
    private static volatile Feed current;

    /** Title, text and link of each news item. */
    private List<String[]> news;
    /**
     * Wrapped text of each item, index-aligned with news.
     */
    private final List<List<String>> lines = new ArrayList<>();
    /**
     * Y of each item's title, filled in the same pass as the buttons so the drawn text and the
     * buttons line up.
     */
    private int[] itemTop;
    private int left, top, bottom;
    private GuiBtnIgnore ignore;

    /**
     * Reads the news on a thread of its own, so that connecting does not wait, and shows them on
     * the game's thread. Nothing is shown when the feed cannot be read or is empty.
     */
    public static void show(String url) {
        if (VkFeed.ignore.getBoolean()) return;
        Feed feed = new Feed();
        // Set before the reader starts, so a destroy that runs during the read already sees this
        // feed and cancels it.
        current = feed;
        Thread reader = new Thread(() -> {
            List<String[]> news = read(url);
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a(() -> {
                if (current == feed && !news.isEmpty()) {
                    feed.news = news;
                    mc.func_147108_a(feed);
                }
            });
        }, "VK feed reader");
        // A daemon thread does not keep the JVM alive if the read hangs.
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Cancels any feed still being read by clearing current, and closes the shown screen only if
     * it is still this feed, so a screen opened since then is left alone.
     */
    public static void destroy() {
        Feed feed = current;
        current = null;
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_152344_a(() -> {
            if (feed != null && mc.field_71462_r == feed) mc.func_147108_a(null);
        });
    }

    private static List<String[]> read(String url) {
        List<String[]> news = new ArrayList<>();
        try {
            // getElementsByTagName searches all descendants, so item elements are found at any
            // depth, not only directly under news.
            NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url).getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                news.add(new String[] {child(item, "title"), child(item, "text"), child(item, "link")});
            }
        } catch (Exception e) {
            LOGGER.warn("The news feed {} could not be read", url, e);
            // An item lacking title, text or link makes child throw, and the list is emptied so a
            // partial feed is never shown.
            news.clear();
        }
        return news;
    }

    private static String child(Element item, String name) {
        return item.getElementsByTagName(name).item(0).getTextContent().trim();
    }

    @Override
    public void func_73866_w_() {
        // Setting the screen up again, as on a resize, rebuilds the wrapped lines instead of
        // appending to them.
        lines.clear();
        // 20 for the header plus 12 for the ignore row; each item adds 12 for its title, 9 per
        // wrapped line and 18 for its button, e.g. one item of two lines gives 32 + 12 + 18 + 18 =
        // 80.
        int height = 20 + 12;
        for (String[] item : news) {
            List<String> text = field_146289_q.func_78271_c(item[1], WIDTH - 8);
            lines.add(text);
            height += 12 + text.size() * 9 + 18;
        }
        // Centres the box: with that 80-high example on a 240-high screen, top is 80 and bottom
        // 160.
        left = (field_146294_l - WIDTH) / 2;
        top = (field_146295_m - height) / 2;
        bottom = top + height;
        field_146292_n.add(new GuiBtnClose(0, left + WIDTH - 18, top + 2, CLOSE));
        itemTop = new int[news.size()];
        int y = top + 20;
        for (int i = 0; i < news.size(); i++) {
            itemTop[i] = y;
            y += 12 + lines.get(i).size() * 9;
            // Id 2 + i lets a click find its item; the button sits just under the item's last text
            // line.
            field_146292_n.add(new GuiBtnMoreInfo(2 + i, left + 4, y, MORE_INFO));
            y += 18;
        }
        // Placed after the last item's button, on the row the extra 12 of height leaves; it starts
        // ticked as the config says.
        ignore = new GuiBtnIgnore(1, left + 4, y, VkFeed.ignore.getBoolean(), IGNORE);
        field_146292_n.add(ignore);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73734_a(left, top, left + WIDTH, bottom, 0xC0101010);
        field_146289_q.func_78276_b("Новости", left + 4, top + 6, 0xFFFFFF);
        for (int i = 0; i < news.size(); i++) {
            field_146289_q.func_78276_b(news.get(i)[0], left + 4, itemTop[i], 0xFFFF55);
            for (int j = 0; j < lines.get(i).size(); j++) {
                field_146289_q.func_78276_b(lines.get(i).get(j), left + 4, itemTop[i] + 12 + j * 9, 0xE0E0E0);
            }
        }
        // The check box paints only its tick, so its frame is drawn here.
        func_73734_a(ignore.field_146128_h - 1, ignore.field_146129_i - 1, ignore.field_146128_h + 9, ignore.field_146129_i + 9, 0xFFA0A0A0);
        func_73734_a(ignore.field_146128_h, ignore.field_146129_i, ignore.field_146128_h + 8, ignore.field_146129_i + 8, 0xFF000000);
        field_146289_q.func_78276_b("Больше не показывать", left + 16, ignore.field_146129_i, 0xA0A0A0);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 0) {
            field_146297_k.func_147108_a(null);
        } else if (button.field_146127_k == 1) {
            // Saved at once, so the next show sees the choice however the screen is closed.
            ignore.setChecked(!ignore.isChecked());
            VkFeed.ignore.set(ignore.isChecked());
            VkFeed.config.save();
        } else {
            // Ids from 2 up map back to news index id - 2.
            ClientUtils.INSTANCE.openUrl(news.get(button.field_146127_k - 2)[2]);
        }
    }
}

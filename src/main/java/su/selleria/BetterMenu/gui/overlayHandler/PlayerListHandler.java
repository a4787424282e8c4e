/*
 * Draws a custom player list in place of the standard one, as a centered grid of fixed-size cells.
 * render cancels the event, works out from the screen resolution how many columns and rows fit,
 * draws one backdrop, then fills the cells in row-major order. Row 0 of every column holds the
 * header labels. The following cells take players from the connection's player info collection in
 * iteration order and show score and prefix on top, ping and name below, and a head from the skin
 * at the right. Prefix, name and score come from splitting the overlay's display name on spaces.
 */
package su.selleria.BetterMenu.gui.overlayHandler;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

import su.selleria.BApi.utils.forge.ClientUtils;

public class PlayerListHandler
{
    private Minecraft mc;
    private FontRenderer fontRenderer;

    /**
     * A 120-pixel cell has a 25-pixel ping/score slot, a prefix/name slot ending at 2*40+20 = 100,
     * and a 20-pixel head slot; its 20-pixel height splits into two 10-pixel text rows.
     */
    public static final int ONE_COLUMN_WIDTH = 120;
    public static final int ONE_SUBCOLUMN_WIDTH = 40;
    public static final int ONE_COLUMN_HEIGHT = 20;
    public static final int ONE_SUBCOLUMN_HEIGHT = 10;
    public static final int HEAD_SIZE_OFF = 20;
    public static final int PING_SIZE = 25;
    public static final int BORDER = 10;

    public PlayerListHandler(final Minecraft mc, final FontRenderer fontRenderer)
    {
	this.mc = mc;
	this.fontRenderer = fontRenderer;
    }

    private static final String TABLE_TOP_ROW[] = new String[]{"Префикс", "Ник", "Очки"};
    /**
     * These fractions are passed to drawRect together with 0.25 sizes when the head is drawn.
     */
    private static final float HEAD_POS_X = 0.125f;
    private static final float HEAD_POS_Y = 0.125f;

    public void render(final RenderGameOverlayEvent evt)
    {
	// Cancelling first stops the event's default rendering, so only this grid is shown.
	evt.setCanceled(true);

	// Example: width 480 gives (480-12)/120 = 3 columns; height 270 gives (270-32)/20 = 11 rows.
	final int maxColumns = (evt.getResolution().func_78326_a()-BORDER-2)/ONE_COLUMN_WIDTH;
	final int maxRows = (evt.getResolution().func_78328_b()-3*BORDER-2)/ONE_COLUMN_HEIGHT;

	final NetHandlerPlayClient connection = this.mc.field_71439_g.field_71174_a;
	final GuiPlayerTabOverlay overlay = this.mc.field_71456_v.func_175181_h();
	final Collection<NetworkPlayerInfo> list = connection.func_175106_d();

	ResourceLocation skin;

	// One row per column is held back for the headers, so 3 columns of 11 rows leave room for 30
	// players at most.
	final int maxPlayers = Math.min(connection.field_147304_c, maxColumns*maxRows-maxColumns);
	// This rounds up over the rows below the headers. For example, 30 players over 10 such rows
	// needs 3 columns. Zero players gives zero columns, and the loop below does not run.
	final int columns = (int) Math.ceil((float) maxPlayers/(float) (maxRows-1));

	// Half of the unused width goes on each side, which centers the grid.
	final int xStart = (evt.getResolution().func_78326_a()-ONE_COLUMN_WIDTH*columns)/2;
	Gui.func_73734_a(xStart-1, 9, xStart + ONE_COLUMN_WIDTH * columns, 11 + 20 * maxRows, 1426063360);

	final Iterator<NetworkPlayerInfo> players = list.iterator();

	// Cells are numbered row-major, so with 3 columns cell 7 is column 1, row 2, and cells 0 to
	// columns-1 form the header row.
	for (int currentBoard=0; currentBoard < columns * maxRows; currentBoard++)
	{
	    int currentColumn=currentBoard%columns;
	    int currentRow=currentBoard/columns;

	    int boardXPos=xStart + currentColumn * ONE_COLUMN_WIDTH;
	    int boardYPos=BORDER + currentRow * ONE_COLUMN_HEIGHT;

	    // Five boxes, each inset one pixel: ping and prefix/name for the top half, a full-height
	    // head slot, then ping and prefix/name for the bottom half.
	    Gui.func_73734_a(boardXPos + 0 + 1, boardYPos + 0 + 1, boardXPos + PING_SIZE - 1, boardYPos + ONE_SUBCOLUMN_HEIGHT - 1, 1437248170);
	    Gui.func_73734_a(boardXPos + PING_SIZE + 1, boardYPos + 0 + 1, boardXPos+ONE_SUBCOLUMN_WIDTH*2 - 1 + HEAD_SIZE_OFF, boardYPos + ONE_SUBCOLUMN_HEIGHT - 1, 1437248170);
	    Gui.func_73734_a(boardXPos+ONE_SUBCOLUMN_WIDTH*2 + 1 + HEAD_SIZE_OFF, boardYPos + 0 + 1, boardXPos + ONE_COLUMN_WIDTH - 1, boardYPos+ ONE_COLUMN_HEIGHT - 1, 1437248170);
	    Gui.func_73734_a(boardXPos + 0 + 1, boardYPos + ONE_SUBCOLUMN_HEIGHT + 1, boardXPos + PING_SIZE - 1, boardYPos + ONE_COLUMN_HEIGHT - 1, 1437248170);
	    Gui.func_73734_a(boardXPos + PING_SIZE + 1, boardYPos + ONE_SUBCOLUMN_HEIGHT + 1, boardXPos + ONE_SUBCOLUMN_WIDTH*2 - 1 + HEAD_SIZE_OFF, boardYPos + ONE_COLUMN_HEIGHT - 1, 1437248170);

	    skin = null;
	    String[] words;
	    String pingString = "Пинг";

	    // the first row of the table holds the column headers
	    if (currentRow == 0) words = TABLE_TOP_ROW;
	    else
	    {
		// Once the players run out, the remaining cells keep their empty boxes and get no text.
		if (!players.hasNext()) continue;
		final NetworkPlayerInfo playerInfo = players.next();
		skin = playerInfo.func_178837_g();
		words = overlay.func_175243_a(playerInfo).split(" ");
		// Ping is clamped to -1 through 9999, so it never has more than four digits.
		pingString = Integer.toString(Math.max(-1, Math.min(playerInfo.func_178853_c(), 9999)), 10);
	    }

	    // One word fills only the name; two give prefix and name; three or more also give a score,
	    // and extra words are dropped. An empty display name splits to one empty word, which
	    // leaves the name blank.
	    String playerPrefix = words.length > 1 ? words[0] : "";
	    String playerName = words.length == 1 ? words[0] : words[1];
	    String playerScore = words.length > 2 ? words[2] : "";

	    this.fontRenderer.func_175063_a(playerScore,      boardXPos + 0 + 1,                              boardYPos + 0 + 1,                -1);
	    this.fontRenderer.func_175063_a(playerPrefix,     boardXPos + PING_SIZE + 1,                      boardYPos + 0 + 1,                -1);
	    this.fontRenderer.func_175063_a(pingString,       boardXPos + 0 + 1,                              boardYPos + ONE_SUBCOLUMN_HEIGHT + 1,   -1);
	    this.fontRenderer.func_175063_a(playerName,       boardXPos + PING_SIZE + 1,                      boardYPos + ONE_SUBCOLUMN_HEIGHT + 1,   -1);

	    // The header row has no head to draw.
	    if (currentRow == 0) continue;

	    ClientUtils.INSTANCE.useTexture(skin);
	    // The color is reset after binding the skin, so earlier color state does not tint the
	    // head.
	    GL11.glColor4f(1f, 1f, 1f, 1f);

	    ClientUtils.INSTANCE.drawRect(boardXPos+ONE_SUBCOLUMN_WIDTH*2 + 1 + HEAD_SIZE_OFF,     boardYPos + 0 + 1,             18.0D, 18.0D,  HEAD_POS_X,     HEAD_POS_Y,     0.25D, 0.25D);
	}
    }
}

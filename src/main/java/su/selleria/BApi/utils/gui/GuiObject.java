/*
 * A drawable element holding position and size for subclasses; init and onDraw do nothing until
 * overridden.
 */
package su.selleria.BApi.utils.gui;

import net.minecraft.client.gui.Gui;

/**
 * Элемент интерфейса с положением и размером
 */
public class GuiObject extends Gui {

	protected int xPos;
	protected int yPos;
	protected int width;
	protected int height;

	public GuiObject(int xPos, int yPos, int width, int height) {
		this.xPos = xPos;
		this.yPos = yPos;
		this.width = width;
		this.height = height;
	}

	public void init() {
	}

	public void onDraw(int mouseX, int mouseY, float delta) {
	}
}

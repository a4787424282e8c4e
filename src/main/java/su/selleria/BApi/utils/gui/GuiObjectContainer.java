/*
 * A GUI object that draws itself and then its children in the order they were added.
 */
package su.selleria.BApi.utils.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Объект который содержит другие объекты
 */
public class GuiObjectContainer extends GuiObject {

	private List<GuiObject> components = new ArrayList<>();

	public GuiObjectContainer(int xPos, int yPos, int width, int height) {
		super(xPos, yPos, width, height);
	}

	@Override
	public void onDraw(int mouseX, int mouseY, float delta) {
		super.onDraw(mouseX, mouseY, delta);
		for (GuiObject component : components) {
			component.onDraw(mouseX, mouseY, delta);
		}
	}

	@Override
	public void init() {
		super.init();
		// init empties the child list, so subclasses must add children after calling super.init().
		clear();
	}

	protected void clear() {
		components.clear();
	}

	protected void addComponent(GuiObject guiObject) {
		components.add(guiObject);
		// Children are initialised once, when added. A later init of the container discards them
		// instead of initialising them again.
		guiObject.init();
	}
}

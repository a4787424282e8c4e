/*
 * Names GUI kinds; ITEM_BLOCKED is its only constant.
 */
package su.selleria.ItemGUI.common.ui;

public enum GUIType {
    ITEM_BLOCKED
}

/*
 * Looks up the menus' texts by key in a bundle loaded once, when the class loads.
 */
package su.selleria.BetterMenu.gui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The menus' texts, from messages.properties beside this class.
 */
public class Messages {
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("su.selleria.BetterMenu.gui.messages");

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key comes back marked, e.g. title gives !title!, so it shows on screen
            // instead of failing.
            return '!' + key + '!';
        }
    }
}

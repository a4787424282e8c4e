package su.selleria.BetterMenu.discord;

/**
 * An image of the Discord application's assets: its key and the text shown on hovering it.
 */
public class DiscordImage {
    private String key;
    private String text;

    public DiscordImage(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }
}

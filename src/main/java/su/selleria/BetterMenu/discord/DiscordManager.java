/*
 * Keeps a rich presence builder together with an RPClient created from that builder's first build;
 * setBuilder swaps the builder and passes a newly built presence to client.setState.
 */
package su.selleria.BetterMenu.discord;

public class DiscordManager {

    private final RPClient client;

    private ExtendedRichPresence.ExtendedBuilder builder;

    public DiscordManager(ExtendedRichPresence.ExtendedBuilder builder) {
        this.builder = builder;
        this.client = new RPClient(builder.build());
    }

    public ExtendedRichPresence.ExtendedBuilder getBuilder() {
        return builder;
    }

    public void setBuilder(ExtendedRichPresence.ExtendedBuilder builder) {
        this.builder = builder;
        client.setState(builder.build());
    }

}

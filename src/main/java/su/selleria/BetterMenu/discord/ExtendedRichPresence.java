/*
 * Builds the JSON activity object that an activity command sends. The builder fills an activity
 * object and a separate assets object, joins them in build, and hands out a deep copy that toJson
 * returns as it is.
 */
package su.selleria.BetterMenu.discord;

import java.time.OffsetDateTime;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A Discord activity with a link button, as SET_ACTIVITY takes it.
 */
public class ExtendedRichPresence {

    private final JsonObject activity;

    private ExtendedRichPresence(JsonObject activity) {
        this.activity = activity;
    }

    JsonObject toJson() {
        return activity;
    }

    public static class ExtendedBuilder {
        private final JsonObject activity = new JsonObject();
        /**
         * Kept apart from activity until build, so the image setters can be called in any order.
         */
        private final JsonObject assets = new JsonObject();

        public ExtendedBuilder setState(String state) {
            activity.addProperty("state", state);
            return this;
        }

        public ExtendedBuilder setDetails(String details) {
            activity.addProperty("details", details);
            return this;
        }

        /**
         * Stored as epoch seconds under timestamps.start; calling it again replaces the whole
         * timestamps object.
         */
        public ExtendedBuilder setStartTimestamp(OffsetDateTime startTimestamp) {
            JsonObject timestamps = new JsonObject();
            timestamps.addProperty("start", startTimestamp.toEpochSecond());
            activity.add("timestamps", timestamps);
            return this;
        }

        public ExtendedBuilder setLargeImage(String key, String text) {
            assets.addProperty("large_image", key);
            assets.addProperty("large_text", text);
            return this;
        }

        public ExtendedBuilder setSmallImage(String key, String text) {
            assets.addProperty("small_image", key);
            assets.addProperty("small_text", text);
            return this;
        }

        /**
         * Replaces any earlier buttons array with one holding only this button.
         */
        public ExtendedBuilder setButton1(String label, String url) {
            JsonObject button = new JsonObject();
            button.addProperty("label", label);
            button.addProperty("url", url);
            JsonArray buttons = new JsonArray();
            buttons.add(button);
            activity.add("buttons", buttons);
            return this;
        }

        /**
         * A copy, so later changes to this builder leave the built presence as it was.
         */
        public ExtendedRichPresence build() {
            // Adds assets even when no image was set, giving an empty object; a second build puts
            // the same assets in again.
            activity.add("assets", assets);
            return new ExtendedRichPresence(new JsonParser().parse(activity.toString()).getAsJsonObject());
        }
    }
}

// Small working replacement (stubs/) for the Stope library's SettingsScreen: a mod's settings as a list
// of entries (remote note, toggles, int fields, sections), each labelled by the prefix and its key's
// name. Nothing is drawn: the built screen lists its entries, edits a copy of the config file's values
// and saves them through the file.
package us.ixdador.stope.api.client.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

import us.ixdador.stope.api.config.ConfigFile;
import us.ixdador.stope.api.config.ConfigKey;
import us.ixdador.stope.api.config.ConfigValues;

public final class SettingsScreen extends class_437 {

    public enum Kind { NOTE, TOGGLE, INT_FIELD, SECTION }

    /** One entry, in screen order: what it is and the translation key of its label. */
    public record Entry(Kind kind, String label) {
    }

    private final ConfigFile<?> file;
    private final List<Entry> entries;
    private final Map<ConfigKey<?>, Toggle<?>> toggles;
    private ConfigValues values;

    private SettingsScreen(Builder builder) {
        super(class_2561.method_43471(builder.prefix + "title"));
        this.file = builder.file;
        this.entries = List.copyOf(builder.entries);
        this.toggles = Map.copyOf(builder.toggles);
        this.values = file.values();
    }

    /**
     * The parent is the screen Minecraft goes back to when this one closes; with nothing drawn here
     * there is no closing, so it is not kept.
     */
    public static Builder builder(@Nullable class_437 parent, String prefix, ConfigFile<?> file) {
        return new Builder(prefix, file);
    }

    public List<Entry> entries() {
        return entries;
    }

    /** Flips a toggle from one of its two values to the other. */
    public void toggle(ConfigKey<?> key) {
        Toggle<?> toggle = toggles.get(key);
        if (toggle == null) {
            throw new IllegalArgumentException("No toggle for " + key);
        }
        values = toggle.flip(values);
    }

    /** Takes what was typed in an int field; refuses (false) anything but an integer the key accepts. */
    public boolean setInt(ConfigKey<Integer> key, String text) {
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return false;
        }
        if (!key.isValid(value)) {
            return false;
        }
        values = values.with(key, value);
        return true;
    }

    /** Writes the edited values to the file, which loads them back. */
    public void save() {
        file.save(values);
    }

    private record Toggle<T>(ConfigKey<T> key, T first, T second) {

        ConfigValues flip(ConfigValues values) {
            return values.with(key, values.get(key).equals(first) ? second : first);
        }
    }

    public static final class Builder {

        private final String prefix;
        private final ConfigFile<?> file;
        private final List<Entry> entries = new ArrayList<>();
        private final Map<ConfigKey<?>, Toggle<?>> toggles = new HashMap<>();

        private Builder(String prefix, ConfigFile<?> file) {
            this.prefix = prefix;
            this.file = file;
        }

        /** The note that, on a remote server, these settings are the server's. */
        public Builder remoteNote(String key) {
            entries.add(new Entry(Kind.NOTE, prefix + key));
            return this;
        }

        public Builder toggle(ConfigKey<Boolean> key) {
            return toggle(key, true, false);
        }

        public <T> Builder toggle(ConfigKey<T> key, T first, T second) {
            entries.add(new Entry(Kind.TOGGLE, prefix + key.name()));
            toggles.put(key, new Toggle<>(key, first, second));
            return this;
        }

        public Builder intField(ConfigKey<Integer> key) {
            entries.add(new Entry(Kind.INT_FIELD, prefix + key.name()));
            return this;
        }

        public Builder section(String key) {
            entries.add(new Entry(Kind.SECTION, prefix + key));
            return this;
        }

        public SettingsScreen build() {
            return new SettingsScreen(this);
        }
    }
}

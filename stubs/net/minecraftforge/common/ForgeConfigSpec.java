// Stand-in for Forge's ForgeConfigSpec: values in a TOML file through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;

    /** Reads the file; a missing or invalid value gets its default. */
    public void load(Path file) {
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        for (ConfigValue<?> value : values) {
            // Any rejected value is reset to its default, unlike Forge, which clamps an
            // out-of-range number into its range.
            if (!value.accepts.test(config.get(value.path))) config.set(value.path, value.defaultValue);
            config.setComment(value.path, value.comment);
        }
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public <T> ConfigValue<T> define(String name, T defaultValue) { return add(new ConfigValue<>(defaultValue, defaultValue.getClass()::isInstance), name); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(defaultValue, min, max), name); }
        public ForgeConfigSpec build() { return spec; }

        private <V extends ConfigValue<?>> V add(V value, String name) {
            value.spec = spec;
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.comment = comment;
            comment = null;
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        final T defaultValue;
        final Predicate<Object> accepts;
        ForgeConfigSpec spec;
        List<String> path;
        String comment;

        ConfigValue(T defaultValue, Predicate<Object> accepts) {
            this.defaultValue = defaultValue;
            this.accepts = accepts;
        }

        public T get() { return spec.config.get(path); }

        /**
         * Saves the file on every set, unlike Forge, where saving is a separate save call.
         */
        public void set(T value) {
            spec.config.set(path, value);
            spec.config.save();
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, int min, int max) { super(defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max); }
    }
}

// Stand-in for NeoForge: a config's values, read from and written to a TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class ModConfigSpec {
    private final Map<List<String>, String> comments;
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(Map<List<String>, String> comments, List<ConfigValue<?>> values) {
        this.comments = comments;
        this.values = values;
    }

    /**
     * Reads each value from the file. A value that is missing, of another type or out of its range
     * takes its default, and the file is written back with the values and the comments.
     */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            Files.createDirectories(file.getParent());
            if (Files.exists(file)) {
                config.load();
            }
            for (ConfigValue<?> value : values) {
                value.load(config.get(value.path));
                config.set(value.path, value.value);
            }
            comments.forEach(config::setComment);
            config.save();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static final class Builder {
        private final List<String> section = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * The comment lasts until replaced here, so a value without its own comment repeats the
         * last one; NeoForge clears it after each push or define.
         */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /** The label key of the value on the config screen. */
        public Builder translation(String key) {
            // Keeps nothing here; NeoForge records the key for the next push or define.
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            comments.put(List.copyOf(section), comment);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(name, new IntValue(defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(name, new BooleanValue(defaultValue));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(comments, values);
        }

        private <V extends ConfigValue<?>> V add(String name, V value) {
            value.path.addAll(section);
            value.path.add(name);
            comments.put(value.path, comment);
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path = new ArrayList<>();
        private final T defaultValue;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(T defaultValue, Predicate<Object> valid) {
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.value = defaultValue;
        }

        @SuppressWarnings("unchecked")
        private void load(Object raw) {
            value = valid.test(raw) ? (T) raw : defaultValue;
        }

        /**
         * Gives the default before any load, where NeoForge throws IllegalStateException.
         */
        public T get() {
            return value;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, Predicate<Object> valid) {
            super(defaultValue, valid);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue, Boolean.class::isInstance);
        }
    }
}

// NeoForge stand-in.
package net.neoforged.neoforge.common;

import java.util.*;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public record ModConfigSpec(Map<String, ConfigValue<?>> values) {

    public void acceptConfig(UnmodifiableConfig config) {
        values.forEach((path, value) -> value.set(config.get(path)));
    }

    public static class ConfigValue<T> {

        T value;
        double min, max;

        /**
         * Returns the stored field here, whereas NeoForge reads the loaded config and throws
         * before one is loaded.
         */
        public T get() { return value; }

        @SuppressWarnings("unchecked")
        public void set(Object raw) {
            if (raw instanceof Number n && value instanceof Number && n.doubleValue() >= min && n.doubleValue() <= max) {
                value = (T) (value instanceof Integer ? (Object) n.intValue() : n.doubleValue());
            } else if (raw instanceof Boolean && value instanceof Boolean) {
                value = (T) raw;
            }
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {}
    public static final class DoubleValue extends ConfigValue<Double> {}
    public static final class BooleanValue extends ConfigValue<Boolean> {}

    public static final class Builder {

        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        /**
         * Comments are discarded in this stub, whereas NeoForge attaches them to the next defined
         * value.
         */
        public Builder comment(String... lines) { return this; }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public IntValue defineInRange(String name, int value, int min, int max) { return add(name, new IntValue(), value, min, max); }
        public DoubleValue defineInRange(String name, double value, double min, double max) { return add(name, new DoubleValue(), value, min, max); }
        public BooleanValue define(String name, boolean value) { return add(name, new BooleanValue(), value, 0, 0); }
        public ModConfigSpec build() { return new ModConfigSpec(values); }

        private <T, V extends ConfigValue<T>> V add(String name, V config, T value, double min, double max) {
            config.value = value;
            config.min = min;
            config.max = max;
            values.put(String.join(".", path) + "." + name, config);
            return config;
        }
    }
}

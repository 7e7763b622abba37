// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

/** 配置规格：按 "节.键" 路径登记的配置值。 */
public record ModConfigSpec(Map<String, ConfigValue<?>> values) {

    public void acceptConfig(UnmodifiableConfig config) {
        values.forEach((path, value) -> value.set(config.get(path)));
    }

    /** 默认值，直到设了一个类型相符、不出范围的值。 */
    public static class ConfigValue<T> {

        private final double min;
        private final double max;
        private T value;

        ConfigValue(T value, double min, double max) {
            this.value = value;
            this.min = min;
            this.max = max;
        }

        public T get() {
            return value;
        }

        @SuppressWarnings("unchecked")
        public void set(Object raw) {
            if (raw instanceof Number n && value instanceof Number && n.doubleValue() >= min && n.doubleValue() <= max) {
                value = (T) (value instanceof Integer ? (Object) n.intValue() : n.doubleValue());
            } else if (raw instanceof Boolean && value instanceof Boolean) {
                value = (T) raw;
            }
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(int value, int min, int max) {
            super(value, min, max);
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double value, double min, double max) {
            super(value, min, max);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean value) {
            super(value, 0, 0);
        }
    }

    public static final class Builder {

        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        public Builder comment(String... lines) {
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int value, int min, int max) {
            return add(name, new IntValue(value, min, max));
        }

        public DoubleValue defineInRange(String name, double value, double min, double max) {
            return add(name, new DoubleValue(value, min, max));
        }

        public BooleanValue define(String name, boolean value) {
            return add(name, new BooleanValue(value));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(String name, V value) {
            values.put(String.join(".", path) + "." + name, value);
            return value;
        }
    }
}

// Stand-in for MapLibre's style Expression: an operator with its arguments, as the style spec writes it. The
// stand-in map evaluates the data operators (get, has, literal, comparisons, all, match, concat,
// to-string, to-color, zoom) against a feature to apply layer and query filters.
package com.mapbox.mapboxsdk.style.expressions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {

    private final String operator;
    private final Expression[] arguments;

    Expression() {
        this.operator = null;
        this.arguments = new Expression[0];
    }

    public Expression(@NonNull String operator, @Nullable Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments == null ? new Expression[0] : arguments;
    }

    public String getOperator() {
        return operator;
    }

    // ---- factories

    public static Expression literal(@NonNull Object value) {
        return value instanceof Expression ? (Expression) value : new ExpressionLiteral(value);
    }

    public static Expression literal(@NonNull String value) {
        return new ExpressionLiteral(value);
    }

    public static Expression literal(@NonNull Number value) {
        return new ExpressionLiteral(value);
    }

    public static Expression literal(boolean value) {
        return new ExpressionLiteral(value);
    }

    public static Expression get(@NonNull String key) {
        return new Expression("get", literal(key));
    }

    public static Expression get(@NonNull Expression key) {
        return new Expression("get", key);
    }

    public static Expression has(@NonNull String key) {
        return new Expression("has", literal(key));
    }

    public static Expression eq(@NonNull Expression compareOne, @NonNull Expression compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression eq(@NonNull Expression compareOne, boolean compareTwo) {
        return eq(compareOne, literal(compareTwo));
    }

    public static Expression eq(@NonNull Expression compareOne, @NonNull String compareTwo) {
        return eq(compareOne, literal(compareTwo));
    }

    public static Expression eq(@NonNull Expression compareOne, @NonNull Number compareTwo) {
        return eq(compareOne, literal(compareTwo));
    }

    public static Expression gte(@NonNull Expression compareOne, @NonNull Number compareTwo) {
        return new Expression(">=", compareOne, literal(compareTwo));
    }

    public static Expression lt(@NonNull Expression compareOne, @NonNull Number compareTwo) {
        return new Expression("<", compareOne, literal(compareTwo));
    }

    public static Expression all(@NonNull Expression... input) {
        return new Expression("all", input);
    }

    public static Expression concat(@NonNull Expression... input) {
        return new Expression("concat", input);
    }

    public static Expression toString(@NonNull Expression input) {
        return new Expression("to-string", input);
    }

    public static Expression toColor(@NonNull Expression input) {
        return new Expression("to-color", input);
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    /** input, then label/output pairs, then the default output */
    public static Expression match(@NonNull Expression... input) {
        return new Expression("match", input);
    }

    public static Expression match(@NonNull Expression input, @NonNull Expression defaultOutput, @NonNull Stop... stops) {
        List<Expression> arguments = new ArrayList<>();
        arguments.add(input);
        for (Stop stop : stops) {
            arguments.add(literal(stop.value));
            arguments.add(literal(stop.output));
        }
        arguments.add(defaultOutput);
        return match(arguments.toArray(new Expression[0]));
    }

    public static Stop stop(@NonNull Object stop, @NonNull Object value) {
        return new Stop(stop, value);
    }

    public static Expression interpolate(@NonNull Interpolator interpolation, @NonNull Expression number,
                                         @NonNull Stop... stops) {
        List<Expression> arguments = new ArrayList<>();
        arguments.add(interpolation);
        arguments.add(number);
        for (Stop stop : stops) {
            arguments.add(literal(stop.value));
            arguments.add(literal(stop.output));
        }
        return new Expression("interpolate", arguments.toArray(new Expression[0]));
    }

    public static Interpolator linear() {
        return new Interpolator("linear");
    }

    public static Interpolator exponential(@NonNull Number base) {
        return new Interpolator("exponential", literal(base));
    }

    // ---- evaluation

    /** True when the expression gives true for the feature at the zoom. */
    public boolean matches(@NonNull Feature feature, double zoom) {
        return Boolean.TRUE.equals(evaluate(feature, zoom));
    }

    /**
     * Evaluation exists only in this stub: the library's Expression builds style JSON for native
     * evaluation and has no evaluate or matches.
     */
    @Nullable
    public Object evaluate(@NonNull Feature feature, double zoom) {
        switch (operator) {
            case "get":
                return valueOf(feature.getProperty(String.valueOf(arguments[0].evaluate(feature, zoom))));
            case "has":
                return feature.hasProperty(String.valueOf(arguments[0].evaluate(feature, zoom)));
            case "==":
                return same(arguments[0].evaluate(feature, zoom), arguments[1].evaluate(feature, zoom));
            case ">=":
            case "<": {
                Object one = arguments[0].evaluate(feature, zoom);
                Object two = arguments[1].evaluate(feature, zoom);
                // The style spec also orders strings, but here a comparison with any non-number
                // operand gives false.
                if (!(one instanceof Number) || !(two instanceof Number)) {
                    return false;
                }
                double difference = ((Number) one).doubleValue() - ((Number) two).doubleValue();
                return operator.equals(">=") ? difference >= 0 : difference < 0;
            }
            case "all":
                for (Expression argument : arguments) {
                    if (!argument.matches(feature, zoom)) return false;
                }
                return true;
            case "match": {
                Object input = arguments[0].evaluate(feature, zoom);
                for (int i = 1; i + 1 < arguments.length; i += 2) {
                    if (same(input, arguments[i].evaluate(feature, zoom))) {
                        return arguments[i + 1].evaluate(feature, zoom);
                    }
                }
                return arguments[arguments.length - 1].evaluate(feature, zoom);
            }
            case "concat": {
                StringBuilder builder = new StringBuilder();
                for (Expression argument : arguments) {
                    Object value = argument.evaluate(feature, zoom);
                    builder.append(value == null ? "" : value);
                }
                return builder.toString();
            }
            // Numbers from get are Doubles, so a property of 3 converts to 3.0 here, where the
            // style spec gives 3.
            case "to-string": {
                Object value = arguments[0].evaluate(feature, zoom);
                return value == null ? "" : String.valueOf(value);
            }
            // The value passes through unchanged, whereas the style spec parses it into a color.
            case "to-color":
                return arguments[0].evaluate(feature, zoom);
            case "zoom":
                return zoom;
            // Any other operator, interpolate included, throws here instead of being evaluated.
            default:
                throw new UnsupportedOperationException("The stand-in map does not evaluate \"" + operator + "\"");
        }
    }

    @Nullable
    private static Object valueOf(@Nullable JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return primitive.getAsDouble();
            return primitive.getAsString();
        }
        return element.toString();
    }

    private static boolean same(@Nullable Object one, @Nullable Object two) {
        if (one instanceof Number && two instanceof Number) {
            return ((Number) one).doubleValue() == ((Number) two).doubleValue();
        }
        return one == null ? two == null : one.equals(two);
    }

    @NonNull
    public Object[] toArray() {
        Object[] array = new Object[arguments.length + 1];
        array[0] = operator;
        for (int i = 0; i < arguments.length; i++) {
            array[i + 1] = arguments[i] instanceof ExpressionLiteral
                    ? ((ExpressionLiteral) arguments[i]).toValue() : arguments[i].toArray();
        }
        return array;
    }

    @Override
    public String toString() {
        return Arrays.deepToString(toArray());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Arrays.deepEquals(toArray(), ((Expression) o).toArray());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(toArray());
    }

    /** A plain value inside an expression. */
    public static class ExpressionLiteral extends Expression {

        private final Object literal;

        public ExpressionLiteral(@NonNull Object object) {
            this.literal = object instanceof Expression.ExpressionLiteral
                    ? ((ExpressionLiteral) object).literal : object;
        }

        public Object toValue() {
            return literal;
        }

        @Override
        public Object evaluate(@NonNull Feature feature, double zoom) {
            return literal instanceof Expression ? ((Expression) literal).evaluate(feature, zoom) : literal;
        }

        @NonNull
        @Override
        public Object[] toArray() {
            return new Object[]{"literal", literal};
        }

        @Override
        public String toString() {
            return literal instanceof String ? "\"" + literal + "\"" : String.valueOf(literal);
        }
    }

    /** An input/output pair of match and interpolate. */
    public static class Stop {

        private final Object value;
        private final Object output;

        public Stop(Object value, Object output) {
            this.value = value;
            this.output = output;
        }
    }

    /** How interpolate blends between stops. */
    public static class Interpolator extends Expression {

        Interpolator(@NonNull String operator, @Nullable Expression... arguments) {
            super(operator, arguments);
        }
    }
}

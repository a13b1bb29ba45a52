// Stand-in for io.realm.RealmQuery (Realm Java 10): conditions on (dotted) field paths, ANDed unless or()
// joins them, grouped by beginGroup/endGroup, negated by not(); sorting and aggregates. A condition on a
// path through a list matches when any linked object matches.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    /** The objects the query filters: a whole table, or the items of a RealmResults or RealmList. */
    private final List<E> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean negateNext;
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    /** Terms joined by AND, those lists joined by OR. */
    private static final class Group {
        final List<List<Predicate<Object>>> anyOf = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            anyOf.add(new ArrayList<>());
        }

        boolean test(Object object) {
            for (List<Predicate<Object>> all : anyOf) {
                boolean matches = true;
                for (Predicate<Object> term : all) {
                    if (!term.test(object)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    return true;
                }
            }
            return false;
        }
    }

    RealmQuery(RealmStore store, Class<E> clazz, List<E> source) {
        this.store = store;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group(false));
    }

    private RealmQuery<E> add(Predicate<Object> term) {
        if (negateNext) {
            term = term.negate();
            negateNext = false;
        }
        List<List<Predicate<Object>>> anyOf = groups.peek().anyOf;
        anyOf.get(anyOf.size() - 1).add(term);
        return this;
    }

    /** A condition on the values found at fieldName: true when any of them passes. */
    private RealmQuery<E> condition(String fieldName, Predicate<Object> valueTest) {
        RealmStore.Path path = RealmStore.path(clazz, fieldName);
        return add(object -> {
            for (Object value : path.values(object)) {
                if (valueTest.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static int compare(Object value, Object argument) {
        if (value instanceof Date) {
            value = ((Date) value).getTime();
        }
        if (argument instanceof Date) {
            argument = ((Date) argument).getTime();
        }
        Number a = (Number) value;
        Number b = (Number) argument;
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return Double.compare(a.doubleValue(), b.doubleValue());
        }
        return Long.compare(a.longValue(), b.longValue());
    }

    private static boolean same(Object value, Object argument, Case casing) {
        if (value == null || argument == null) {
            return value == argument;
        }
        if (value instanceof Number && argument instanceof Number || value instanceof Date) {
            return compare(value, argument) == 0;
        }
        // Case.INSENSITIVE here, and in fold and like, uses Java's case rules for every Unicode
        // letter. Realm documents case-insensitive matching only for the Latin Basic through Latin
        // Extended B ranges, so results can differ for text in other scripts.
        if (value instanceof String && casing == Case.INSENSITIVE) {
            return ((String) value).equalsIgnoreCase((String) argument);
        }
        return value.equals(argument);
    }

    private static String fold(String text, Case casing) {
        return casing == Case.INSENSITIVE ? text.toLowerCase(Locale.ROOT) : text;
    }

    // equalTo / notEqualTo

    private RealmQuery<E> equal(String fieldName, Object value, Case casing) {
        return condition(fieldName, v -> same(v, value, casing));
    }

    private RealmQuery<E> notEqual(String fieldName, Object value, Case casing) {
        return condition(fieldName, v -> !same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return equal(fieldName, value, casing);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqual(fieldName, value, Case.SENSITIVE);
    }

    // in

    private RealmQuery<E> anyOf(String fieldName, Object[] values, Case casing) {
        List<Object> list = values == null ? new ArrayList<>() : Arrays.asList(values);
        return condition(fieldName, v -> {
            for (Object value : list) {
                if (same(v, value, casing)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return anyOf(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Boolean[] values) {
        return anyOf(fieldName, values, Case.SENSITIVE);
    }

    // comparisons

    private RealmQuery<E> compared(String fieldName, Object value, Predicate<Integer> outcome) {
        return condition(fieldName, v -> v != null && outcome.test(compare(v, value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    private RealmQuery<E> inRange(String fieldName, Object from, Object to) {
        return condition(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return inRange(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return inRange(fieldName, from, to);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return inRange(fieldName, from, to);
    }

    // strings

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return condition(fieldName, v -> v != null && fold((String) v, casing).contains(fold(value, casing)));
    }

    /** '*' matches any run of characters, '?' exactly one. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        int flags = Pattern.DOTALL | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        Pattern pattern = Pattern.compile(regex.toString(), flags);
        return condition(fieldName, v -> v != null && pattern.matcher((String) v).matches());
    }

    // null and empty

    // grouping

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("Subgroup was not started (beginGroup).");
        }
        Group group = groups.pop();
        Predicate<Object> term = group::test;
        return add(group.negated ? term.negate() : term);
    }

    public RealmQuery<E> or() {
        groups.peek().anyOf.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    // sorting

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        sortFields.clear();
        this.sortOrders.clear();
        for (String fieldName : fieldNames) {
            RealmStore.path(clazz, fieldName);
            sortFields.add(fieldName);
        }
        this.sortOrders.addAll(Arrays.asList(sortOrders));
        return this;
    }

    // results

    private List<E> matches() {
        if (groups.size() != 1) {
            throw new IllegalStateException("Subgroup was not ended (endGroup).");
        }
        Group top = groups.peek();
        List<E> found = new ArrayList<>();
        for (E object : source) {
            if (top.test(object)) {
                found.add(object);
            }
        }
        if (!sortFields.isEmpty()) {
            List<RealmStore.Path> paths = new ArrayList<>();
            for (String fieldName : sortFields) {
                paths.add(RealmStore.path(clazz, fieldName));
            }
            found.sort((a, b) -> {
                for (int i = 0; i < paths.size(); i++) {
                    int order = compareForSort(paths.get(i).first(a), paths.get(i).first(b));
                    if (order != 0) {
                        return sortOrders.get(i) == Sort.DESCENDING ? -order : order;
                    }
                }
                return 0;
            });
        }
        return found;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareForSort(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b);
        }
        return ((Comparable) a).compareTo(b);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, matches());
    }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return matches().size();
    }

    private List<Number> numbers(String fieldName) {
        RealmStore.Path path = RealmStore.path(clazz, fieldName);
        List<Number> numbers = new ArrayList<>();
        for (E object : matches()) {
            for (Object value : path.values(object)) {
                if (value != null) {
                    numbers.add((Number) value);
                }
            }
        }
        return numbers;
    }

    /** The largest value of the field, or null when nothing matches. */
    public Number max(String fieldName) {
        Number best = null;
        for (Number number : numbers(fieldName)) {
            if (best == null || compare(number, best) > 0) {
                best = number;
            }
        }
        return best;
    }

    public Number min(String fieldName) {
        Number best = null;
        for (Number number : numbers(fieldName)) {
            if (best == null || compare(number, best) < 0) {
                best = number;
            }
        }
        return best;
    }
}

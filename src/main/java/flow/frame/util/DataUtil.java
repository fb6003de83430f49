/*
 * Null-tolerant helpers: sizes and emptiness of collections and arrays, bounds-checked lookups
 * that return null, value search, filtering, reordering, and number parsing that falls back to a
 * default instead of throwing.
 */
package flow.frame.util;

import android.support.annotation.Nullable;

import flow.frame.util.callback.ResultCallback;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 集合、数组与数字解析的空安全工具
 */
public class DataUtil {

    public interface Filter<T> {
        boolean accept(T val);
    }

    public static int getSize(@Nullable Collection<?> c) {
        return c != null ? c.size() : 0;
    }

    /**
     * Null and any non-array object count as size 0; primitive arrays work too, through
     * reflection.
     */
    public static int getSize(@Nullable Object array) {
        return array != null && array.getClass().isArray() ? Array.getLength(array) : 0;
    }

    public static boolean isEmpty(@Nullable Collection<?> c) {
        return getSize(c) == 0;
    }

    public static boolean isEmpty(@Nullable Object array) {
        return getSize(array) == 0;
    }

    @Nullable
    public static <K, V> V get(@Nullable Map<K, V> map, K key) {
        // A null map gives null, the same as a missing key or a key mapped to null.
        return map != null ? map.get(key) : null;
    }

    @Nullable
    public static <T> T get(@Nullable List<T> list, int index) {
        // Out-of-range indexes, including negative ones, and a null list give null instead of
        // throwing.
        return index >= 0 && index < getSize(list) ? list.get(index) : null;
    }

    @Nullable
    public static <T> T get(@Nullable T[] array, int index) {
        // Uses the Object overload of getSize, which measures the array by reflection.
        return index >= 0 && index < getSize(array) ? array[index] : null;
    }

    @Nullable
    public static <T> T getFirst(@Nullable List<T> list) {
        return get(list, 0);
    }

    public static int indexOf(@Nullable Object[] array, Object value) {
        for (int i = 0, len = getSize(array); i < len; i++) {
            // Matches with equals, or by identity with null for a null value, and returns the
            // first match; no match or a null array gives -1.
            if (value != null ? value.equals(array[i]) : array[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a new list, empty for a null collection; the filter is called once per element in
     * iteration order.
     */
    public static <T> List<T> filter(@Nullable Collection<T> c, Filter<T> filter) {
        List<T> result = new ArrayList<>();
        if (c != null) {
            for (T t : c) {
                if (filter.accept(t)) {
                    result.add(t);
                }
            }
        }
        return result;
    }

    /**
     * 将 callback 返回 true 的元素按原顺序移到列表末尾
     */
    public static <T> void moveToTailIf(@Nullable List<T> list, ResultCallback<T, Boolean> callback) {
        // Null and empty lists are left unchanged.
        if (isEmpty(list)) {
            return;
        }
        List<T> tail = new ArrayList<>();
        // The list must support removal through its iterator and addAll. Example: [a, b, c, d]
        // with b and d matching becomes [a, c, b, d].
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            T t = it.next();
            // A null result from the callback counts as false.
            if (Boolean.TRUE.equals(callback.onCall(t))) {
                it.remove();
                tail.add(t);
            }
        }
        list.addAll(tail);
    }

    public static int parseInt(@Nullable String s) {
        return parseInt(s, 0);
    }

    public static int parseInt(@Nullable String s, int def) {
        try {
            // A null string throws NullPointerException on trim, which is caught like a format
            // error, so null, empty or non-numeric input all give def; surrounding spaces are
            // allowed.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static long parseLong(@Nullable String s) {
        return parseLong(s, 0L);
    }

    public static long parseLong(@Nullable String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double parseDouble(@Nullable String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * 无法解析的元素为 0
     */
    public static int[] parseIntArray(@Nullable String[] array) {
        int[] result = new int[getSize(array)];
        for (int i = 0; i < result.length; i++) {
            // Example: 1, a space-padded 2 and x give 1, 2 and 0; a null array gives an empty
            // result.
            result[i] = parseInt(array[i]);
        }
        return result;
    }
}

/*
 * Random helpers over one shared Random: a bounded int, a random list element and an in-place
 * shuffle of an int array.
 */
package flow.frame.util;

import java.util.List;
import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    public static int nextInt(int bound) {
        // bound must be positive or Random throws, so randomIn on an empty list throws as well.
        return RANDOM.nextInt(bound);
    }

    public static <T> T randomIn(List<T> list) {
        return list.get(nextInt(list.size()));
    }

    /**
     * 原地打乱
     */
    public static void shuffleIn(int[] array) {
        // Fisher–Yates: each position i swaps with a random index in 0..i, so every order is
        // equally likely, and arrays of length 0 or 1 stay as they are.
        for (int i = array.length - 1; i > 0; i--) {
            int j = nextInt(i + 1);
            int tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }
}

/*
 * Bundles several Throwables into one Exception. add appends errors in order and returns this for
 * chaining, and getFirst returns the earliest one. getMessage joins each error's index, class name
 * and message into a single string, and toString returns that same string.
 */
package flow.frame.async;

import flow.frame.util.DataUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 多异常封装
 */
public class MultiException extends Exception {
    public static final String TAG = MultiException.class.getSimpleName();

    private List<Throwable> errors = new LinkedList<Throwable>();

    public Throwable getFirst() {
        return DataUtil.getFirst(errors);
    }


    public MultiException add(Throwable e) {
        errors.add(e);
        return this;
    }

    @Override
    public String getMessage() {
        StringBuilder builder = new StringBuilder();
        int idx = 0;
        for (Throwable error : errors) {
            // Entries are concatenated with no separator or line break between them. With two
            // errors the text starts with #0, then the first class name and message, then #1.
            builder.append('#').append(idx++).append(" =====================");
            builder.append(error.getClass().getName());
            builder.append(error.getMessage());
        }
        return builder.toString();
    }

    @Override
    public void printStackTrace() {
        // Prints this wrapper's own trace first, then each collected error's trace in insertion
        // order.
        super.printStackTrace();
        for (Throwable error : errors) {
            error.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return getMessage();
    }

}

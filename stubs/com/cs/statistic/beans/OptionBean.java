/*
 * Replacement for the maker's statistics client (stubs/): it builds each upload from what the caller
 * passes and records it on the device (the log, and a store that a caller can read back); it sends
 * nothing over the network.
 */
package com.cs.statistic.beans;

/**
 * One upload option: which option it is and whether it is on.
 */
public class OptionBean {
    public final int mOption;
    public final boolean mEnable;

    public OptionBean(int option, boolean enable) {
        mOption = option;
        mEnable = enable;
    }

    @Override
    public String toString() {
        return mOption + ":" + mEnable;
    }
}

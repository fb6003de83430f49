/*
 * A chain that ignores the previous result and always hands back the action it was built with.
 */
package com.cs.bd.luckydog.core.http;

public class SimpleChain extends MergeAction.AbsChain<Object> {
    private final AbsAction mNext;

    public SimpleChain(AbsAction next) {
        mNext = next;
    }

    @Override public AbsAction genNext(Object preResult) throws Exception {
        return mNext;
    }
}

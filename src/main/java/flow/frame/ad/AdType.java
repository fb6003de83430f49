/*
 * Immutable pair of an ad source code and a style code; equality and hashing use both ints.
 */
package flow.frame.ad;

public class AdType {
    public final int mSource;
    public final int mStyle;

    public AdType(int source, int style) {
        mSource = source;
        mStyle = style;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdType adType = (AdType) o;

        return mSource == adType.mSource && mStyle == adType.mStyle;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combine, e.g. source 8, style 3 gives 31*8+3 = 251.
        int result = mSource;
        result = 31 * result + mStyle;
        return result;
    }
}

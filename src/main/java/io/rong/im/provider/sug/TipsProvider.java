/*
 * A string suggestion source that reports zero items and gives null for every position.
 */
package io.rong.im.provider.sug;

public class TipsProvider extends SugProvider<String> {
    @Override
    protected int getSugCount() {
        return 0;
    }

    @Override
    public String getSugItem(int position) {
        return null;
    }
}

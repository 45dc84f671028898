/*
 * ListBase with String items; it adds only a no-argument constructor.
 */
package rong.im.provider.list;

public final class StringList extends ListBase<String> {

    public StringList() {
    }

}

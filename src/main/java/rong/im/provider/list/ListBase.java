/*
 * Abstract generic base that owns a private ArrayList of items and exposes no methods.
 */
package rong.im.provider.list;

import java.util.ArrayList;

public abstract class ListBase<T> {
	private ArrayList<T> items = new ArrayList<T>();

	public ListBase() {
	}

}

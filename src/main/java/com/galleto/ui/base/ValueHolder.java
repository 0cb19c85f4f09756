/*
 * Mutable public box for one value; hasValue is true when that value is non-null.
 */
package com.galleto.ui.base;

public class ValueHolder<V> {

	public V value;

	public ValueHolder(V value) {
		this.value = value;
	}

	protected boolean hasValue() {
		return value != null;
	}

}

// Stand-in for the download library's enqueue action; getValue() is the value stored in its column.
package com.tonyodev.fetch2;

/**
 * Lacks the library's other actions.
 */
public enum EnqueueAction {
    REPLACE_EXISTING(0);

    private final int value;

    EnqueueAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Callback for a count change or a deletion at a list position.
 */
package com.minovik.module_crowd.contract;

public interface QuantityListener {
    void onCountChanged(int position, int count);
    void onItemDeleted(int position);
}

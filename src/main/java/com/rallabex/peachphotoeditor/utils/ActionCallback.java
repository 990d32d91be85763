/*
 * One callback type serves both view clicks and picked FilterItems, so each receiver casts data to
 * the type it expects.
 */
package com.rallabex.peachphotoeditor.utils;

/** Receives the result of an action: a tapped view, or the item that was picked. */
public interface ActionCallback {
    void onAction(Object data);
}

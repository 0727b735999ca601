/*
 * Box for passing a value back out of a call; v starts null.
 */
package com.belronor.android.framework.utils;

/**
 * A value that a callee can set for its caller.
 *
 * @param <T> type of the value
 */
public class TypedWrapper<T> {

    public T v;
}

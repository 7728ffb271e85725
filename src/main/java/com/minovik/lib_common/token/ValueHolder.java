/*
 * Pairs an int code with an optional value of any type. TokenEventService posts one with code 1
 * and no value on logout, so its value stays null.
 */
package com.minovik.lib_common.token;

public class ValueHolder<T> {
    private int code;
    private T value;

    public void setCode(int code) {
        this.code = code;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public T getValue() {
        return value;
    }

    public ValueHolder(int code) {
        this.code = code;
    }

    public ValueHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }
}

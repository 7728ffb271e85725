/*
 * Fixes the payload type to Object and passes only the code up, so subscribers of ValueHolder
 * receive it.
 */
package com.minovik.lib_common.event;

import com.minovik.lib_common.token.ValueHolder;

/**
 * EventBus event that carries only a code; the same event type as ValueHolder.
 */
public class MessageEvent extends ValueHolder<Object> {

    public MessageEvent(int code) {
        super(code);
    }
}

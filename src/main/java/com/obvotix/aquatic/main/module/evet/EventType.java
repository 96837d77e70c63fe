/*
 * An immutable event carried on EventBus. In the shown posts the object is a JSON string of an
 * address, or null.
 */
package com.obvotix.aquatic.main.module.evet;

/**
 * EventBus 事件：type 取 EventConstant 中的值，object 为附带数据
 */
public class EventType {
    private int type;
    private Object object;

    public EventType(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}

/*
 * Message carried by RxBus: an Event kind plus an untyped payload whose meaning depends on the
 * kind. Lombok adds getters, value equality over both fields and toString.
 */
package com.syvitor.smartclass.common.rxjava;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class BusEvent {
    public enum Event {
        EVENT_PICKER_CLASS_DONE,
        EVENT_PICKER_STUDENT_DONE,
        EVENT_PICKER_PROJECT_DONE,
        EVENT_PICKER_CLASSSTUDENT_DONE,
        EVENT_SHOW_CLASS_NOTICE,
        EVENT_ENTRY_CLASS_EVALUATE_EVENT,
        EVENT_PUBLISH_HOMEWORK,
        EVENT_PUBLISH_HOMEWORK_SUCCESS,
        EVENT_REGISTER_WORK_QUALITY_SUCCESS,
        EVENT_CAMERA_RETURN,
    }

    private Event event;

    /**
     * Receivers cast this according to the event kind; the constructor accepts any value, null
     * included.
     */
    private Object data;

    public BusEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }
}

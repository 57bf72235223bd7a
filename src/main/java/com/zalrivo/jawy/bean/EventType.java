package com.zalrivo.jawy.bean;

/**
 * EventBus event without data, posted after a like or a delete of a post.
 */
public class EventType {
}

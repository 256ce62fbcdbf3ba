package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.Result;

/**
 * Stand-in for Firebase Cloud Messaging. There is no messaging server: a topic subscription is
 * recorded here and its task completes at once. Field `i` is the task of the topic subscriber,
 * which is this object (the real SDK's topics task).
 */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Result i = new Result();
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    private FirebaseMessaging() {
        i.setResult(this);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Result subscribeToTopic(String topic) {
        topics.add(topic);
        Result task = new Result();
        task.setResult(null);
        return task;
    }
}

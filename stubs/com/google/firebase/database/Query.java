// Stand-in for the Firebase Realtime Database client: listeners get the local tree's data at this path on
// the main thread, as the real client delivers it; children come in key order, integer keys first.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Query {
    final String path;
    private final List<Object> listeners = new ArrayList<>();

    Query(String path) {
        this.path = path;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        deliver(listener, value -> {
            String previous = null;
            for (String key : keys(value)) {
                listener.onChildAdded(new DataSnapshot(path + "/" + key, key, ((JSONObject) value).opt(key)), previous);
                previous = key;
            }
        }, listener::onCancelled);
        return listener;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        deliver(listener, value -> listener.onDataChange(new DataSnapshot(path, path.substring(path.lastIndexOf('/') + 1), value)),
                listener::onCancelled);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each listener gets the file's data once; the real client goes on calling it on every later
     * change until removeEventListener, whereas here removal only stops a delivery still pending.
     */
    private void deliver(final Object listener, final Consumer<Object> onData, final Consumer<DatabaseError> onError) {
        listeners.add(listener);
        FirebaseDatabase.read(path, value -> {
            if (listeners.contains(listener)) {
                onData.accept(value);
            }
        }, e -> {
            if (listeners.contains(listener)) {
                onError.accept(new DatabaseError(e.toString()));
            }
        });
    }

    private static List<String> keys(Object node) {
        List<String> keys = new ArrayList<>();
        if (node instanceof JSONObject) {
            ((JSONObject) node).keys().forEachRemaining(keys::add);
        }
        keys.sort((a, b) -> {
            boolean na = a.matches("\\d{1,9}"), nb = b.matches("\\d{1,9}");
            return na && nb ? Integer.compare(Integer.parseInt(a), Integer.parseInt(b)) : na != nb ? (na ? -1 : 1) : a.compareTo(b);
        });
        return keys;
    }
}

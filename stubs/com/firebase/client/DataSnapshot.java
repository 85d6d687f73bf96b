// Stand-in for the legacy Firebase client: a node of the local tree as it was read.
package com.firebase.client;

import com.google.firebase.database.FirebaseDatabase;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The node at a slash-separated path below this one. */
    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.child(value, path));
    }

    /**
     * JSONObject here; Firebase returns Map.
     */
    public Object getValue() {
        return value;
    }
}

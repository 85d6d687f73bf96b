// Stand-in for the Firebase Realtime Database client: a node of the local tree as it was read.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

public class DataSnapshot {
    private final String path, key;
    private final Object value;

    DataSnapshot(String path, String key, Object value) {
        this.path = path;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    /** A new instance of the class whose fields take the node's keys; keys that the class lacks are passed over. */
    public <T> T getValue(Class<T> valueType) {
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            JSONObject node = (JSONObject) value;
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String name = keys.next();
                try {
                    Field field = valueType.getDeclaredField(name);
                    field.setAccessible(true);
                    // Sets even private fields directly; Firebase uses only setters and public
                    // fields.
                    field.set(object, node.get(name));
                } catch (NoSuchFieldException e) {
                    // not a member of the class
                }
            }
            return object;
        } catch (Exception e) {
            throw new DatabaseException("Can't convert " + path + " to " + valueType.getName(), e);
        }
    }
}

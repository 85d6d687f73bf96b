// Stand-in for the Firebase Realtime Database client, whose servers can't be had here: a local database
// whose tree is the JSON file that the system property "firebase.database" names. The legacy client's
// stand-in (com.firebase.client) reads the same tree through read and child.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // A new instance each call; Firebase's getInstance returns one shared instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /**
     * Reads the value at a slash-separated path of the tree as it stands in the file then, and hands it, or
     * why it could not be read, to the main thread, as the real clients deliver their callbacks.
     */
    public static void read(final String path, final Consumer<Object> onData, final Consumer<Exception> onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            try {
                byte[] json = Files.readAllBytes(Paths.get(System.getProperty("firebase.database")));
                value = child(new JSONObject(new String(json, StandardCharsets.UTF_8)), path);
            } catch (Exception e) {
                onError.accept(e);
                return;
            }
            onData.accept(value);
        });
    }

    /** The value below a node at a slash-separated path: a JSONObject, a leaf, or null. */
    public static Object child(Object node, String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        return node;
    }
}

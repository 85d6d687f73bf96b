// Stand-in for the Firebase Realtime Database client, whose servers can't be had here: a local database
// whose tree is the JSON file that the system property "firebase.database" names. The legacy client's
// stand-in (com.firebase.client) reads the same tree through valueAt and child.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** The value at a slash-separated path of the tree as it stands in the file now. */
    public static Object valueAt(String path) throws IOException, JSONException {
        byte[] json = Files.readAllBytes(Paths.get(System.getProperty("firebase.database")));
        return child(new JSONObject(new String(json, StandardCharsets.UTF_8)), path);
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

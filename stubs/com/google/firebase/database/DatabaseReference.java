// Stand-in for the Firebase Realtime Database client: a reference to a path of the local tree.
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path);
    }
}

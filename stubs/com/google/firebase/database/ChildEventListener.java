// Stand-in for the Firebase Realtime Database client's listener for the children of a node.
package com.google.firebase.database;

/**
 * Lacks changed, removed and moved callbacks.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}

// Stand-in for the legacy Firebase client, whose servers can't be had here: the url's path names a node of
// the local tree that the com.google.firebase.database stand-in reads, whatever the host.
package com.firebase.client;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.database.FirebaseDatabase;

public class Firebase {
    private final String path;

    public Firebase(String url) {
        // Ignores the host, unlike Firebase.
        path = Uri.parse(url).getPath();
    }

    public static void setAndroidContext(Context context) {
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        FirebaseDatabase.read(path, value -> listener.onDataChange(new DataSnapshot(value)),
                e -> listener.onCancelled(new FirebaseError()));
    }
}

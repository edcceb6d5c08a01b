/* Stand-in for Firebase Realtime Database (firebase-database, not served on Maven Central), kept in memory: only what this project calls, and a read to get values back. */
package com.google.firebase.database;

import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The stored values by their path ("a/b"). */
    final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}

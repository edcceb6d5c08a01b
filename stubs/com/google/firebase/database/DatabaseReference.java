/* Stand-in for Firebase Realtime Database (firebase-database, not served on Maven Central), kept in memory: only what this project calls, and a read to get values back. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Stores a plain value as it is and any other object as the map of its fields. */
    public Task<Void> setValue(Object value) {
        if (value == null) database.values.remove(path);
        else database.values.put(path, toStored(value));
        return Tasks.forResult(null);
    }

    /** The value stored under this path, or null. */
    public Task<Object> get() {
        // Paths are matched whole: unlike Firebase, a parent path does not see values set under
        // its children.
        return Tasks.forResult(database.values.get(path));
    }

    private static Object toStored(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Map) return value;
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Class<?> type = value.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                try {
                    field.setAccessible(true);
                    fields.put(field.getName(), field.get(value));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields;
    }
}

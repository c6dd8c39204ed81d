package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/** Stand-in for Firebase's DatabaseReference: a path in the database's JSON document. */
public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path + "/" + key);
    }

    /** Reads the document and hands the value at this path, or the error, to the listener on the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try (Reader reader = new FileReader(System.getProperty("firebase.database.file"))) {
            JsonElement value = new JsonParser().parse(reader);
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
                }
            }
            DataSnapshot snapshot = new DataSnapshot(value);
            mainThread.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | RuntimeException e) {
            DatabaseError error = new DatabaseError(e.toString());
            mainThread.post(() -> listener.onCancelled(error));
        }
        return listener;
    }
}

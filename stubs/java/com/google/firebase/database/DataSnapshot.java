package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** Stand-in for Firebase's DataSnapshot: the JSON value read at a path. */
public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The value as the class asked for; a value of another JSON type can't be converted. */
    public <T> T getValue(Class<T> valueClass) {
        // Gson yields Double for every number; Firebase yields Long for integers.
        Object plain = new Gson().fromJson(value, Object.class);
        if (plain != null && !valueClass.isInstance(plain)) {
            throw new DatabaseException("Failed to convert value " + value + " to " + valueClass.getName());
        }
        return valueClass.cast(plain);
    }
}

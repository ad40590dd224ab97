// Stand-in for the Firebase Realtime Database: a cancelled read.
package com.google.firebase.database;

public class DatabaseError {
    public String getMessage() {
        return "cancelled";
    }
}

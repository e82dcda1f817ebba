// Stand-in for firebase-database-ktx (com.google.firebase.database.ktx; not served by Maven Central):
// Firebase.database gives the FirebaseDatabase stand-in, which reads from the backend stand-in.
package com.google.firebase.database.ktx

import com.google.firebase.Firebase
import com.google.firebase.database.FirebaseDatabase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()

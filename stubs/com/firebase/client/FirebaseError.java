// Stand-in for the legacy Firebase client's error: the local tree could not be read.
package com.firebase.client;

/**
 * No code or message, unlike Firebase's.
 */
public class FirebaseError {
}

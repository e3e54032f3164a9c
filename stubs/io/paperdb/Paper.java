// Stands in for io.paperdb:paperdb Paper (not on the registry here): the entry point to the default
// book, kept in the app's files dir under io.paperdb.
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {
    static final String DEFAULT_DB_NAME = "io.paperdb";

    private static File filesDir;

    /** Must be called before book(). */
    public static void init(Context context) {
        filesDir = context.getApplicationContext().getFilesDir();
    }

    public static Book book() {
        if (filesDir == null) {
            throw new PaperDbException("Paper.init is not called");
        }
        return new Book(new File(filesDir, DEFAULT_DB_NAME));
    }
}

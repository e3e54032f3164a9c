// Stands in for io.paperdb:paperdb Book (not on the registry here): a key/value store with one file per
// key, the value written with Java serialization.
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Book {
    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    /** The value must be Serializable; it replaces the key's earlier value. */
    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new PaperDbException("Null value is not allowed");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new PaperDbException("Couldn't create Paper dir: " + dir);
        }
        File file = file(key);
        File tmp = new File(dir, key + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new PaperDbException("Couldn't save key: " + key, e);
        }
        if (!tmp.renameTo(file)) {
            throw new PaperDbException("Couldn't save key: " + key);
        }
        return this;
    }

    /** The stored value, or defaultValue when the key was never written. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File file = file(key);
        if (!file.exists()) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new PaperDbException("Couldn't read key: " + key, e);
        }
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }
}

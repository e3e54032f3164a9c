/*
 * Single-method contract that writes a data object to a File under Options and returns a boolean.
 */
package image.engine;

import java.io.File;

public interface FileEncoder {
  boolean encode(Object data, File file, Options options);
}

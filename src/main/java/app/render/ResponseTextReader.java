package app.render;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Response;

public abstract class ResponseTextReader {
    /**
     * Reads the whole body as text, in the charset the response names (UTF-8 when it names none).
     */
    public static final String readString(Response response) {
        try {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

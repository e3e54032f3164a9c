package app.render;

import fetch.BodyReader;
import fetch.ReadFormat;

import response.Response;

public abstract class ResponseTextReader {
    private static final ReadFormat.Text readOptions;

    /**
     * Reads the body with one shared Text format and casts the result to String.
     */
    public static final String readString(Response response) {
        return (String) BodyReader.read(response, readOptions);
    }
    static {
        readOptions = new ReadFormat.Text(null);
    }
}

/*
 * Generic envelope that Gson fills by reflection, so it needs no setters; a missing code reads as
 * 0, which DetailRemarkModel handles like any code other than 200 or 401.
 */
package app.learning.network.api;

/**
 * The envelope every endpoint answers with: the server's own code (200, 401, ...), its message and
 * the data.
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

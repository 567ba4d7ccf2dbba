// Replacement backend (stubs/server): a refused call, answered with an HTTP error status and {code, msg}.
package stubserver;

public class ApiError extends Exception {
    final int status;

    public ApiError(int status, String msg) {
        super(msg);
        this.status = status;
    }

    public static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }
}

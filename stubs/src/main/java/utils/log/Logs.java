package utils.log;

/**
 * Stand-in for the company logging library: nothing is called on the Log it hands out.
 */
public final class Logs {
    private Logs() {
    }

    public static Log getLog(String name) {
        return new Log() {
        };
    }
}

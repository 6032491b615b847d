package utils.log;

/**
 * Stand-in for the company logging library: nothing is called on a Log.
 */
public interface Log {
}

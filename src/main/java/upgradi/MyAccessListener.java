package upgradi;

/**
 * Handed to the detail card of the workouts view; nothing calls it yet.
 */
public interface MyAccessListener {
}

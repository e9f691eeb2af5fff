package unnamed;

public final class ErrorReporter {
    // Prints the label and the exception on one line; callers print the stack themselves.
    public static void report(Exception ex, String label) {
        System.out.println(label + " : " + ex);
    }
}

package source;

/**
 * Where the date picker of the reports was opened from, as ReportsArgs takes it. It carries nothing: every picker
 * shares the same arguments.
 */
public class ArgsSource {
}

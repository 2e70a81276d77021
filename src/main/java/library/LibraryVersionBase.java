/*
 * Empty abstract supertype that LibraryVersion extends and tests against in equals.
 */
package library;

public abstract class LibraryVersionBase {}

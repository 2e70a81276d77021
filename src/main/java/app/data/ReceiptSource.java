/*
 * Interface adding no members of its own to ContentSource2.
 */
package app.data;

public interface ReceiptSource extends ContentSource2 {
}

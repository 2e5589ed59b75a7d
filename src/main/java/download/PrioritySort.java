/*
 * Enum with one constant; every non-null value of it is ASC.
 */
package download;

public enum PrioritySort {
    ASC
}

/*
 * Enum with one constant; every non-null value of it is ALL.
 */
package download;

public enum NetworkType {
    ALL
}

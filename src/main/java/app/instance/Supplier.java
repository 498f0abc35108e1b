/*
 * Gives an object on request; get takes no arguments and returns Object.
 */
package app.instance;

public interface Supplier {
    Object get();
}

/*
 * Abstract CharSequence base with no members; subclasses must implement every CharSequence method.
 */
package app.instance;

public abstract class TextSequence implements CharSequence {
}

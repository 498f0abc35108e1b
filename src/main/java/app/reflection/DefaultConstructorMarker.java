/*
 * Empty abstract marker type that declares no members of its own.
 */
package app.reflection;

public abstract class DefaultConstructorMarker {
}

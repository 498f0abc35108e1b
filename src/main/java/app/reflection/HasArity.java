/*
 * A core Function that also exposes an int arity through getArity.
 */
package app.reflection;

import core.Function;

public interface HasArity extends Function {
    int getArity();
}

/*
 * Marker interface that adds no members to FunctionBase, only a type.
 */
package app.functions;

import function.FunctionBase;

public interface FunctionMarker extends FunctionBase {}

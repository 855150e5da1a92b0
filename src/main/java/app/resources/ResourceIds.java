/*
 * Exposes one shared array holding two integer attribute resource ids.
 */
package app.resources;

public final class ResourceIds {

    // Attribute resource ids
    public static final int[] resourceIds = {
        2130903334,
        2130903774
    };
}
